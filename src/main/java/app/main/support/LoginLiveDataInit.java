/*
 * Lazy initializer for the login LiveData of MenuViewModel. Each invoke returns a new
 * MutableLiveData with no value set; LogoutResultHandler later posts true or false to it.
 */
package app.main.support;



import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class LoginLiveDataInit extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final LoginLiveDataInit INSTANCE = new LoginLiveDataInit();

    public LoginLiveDataInit() {
        super(0);
    }

    @Override
    public MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>();
    }
}
