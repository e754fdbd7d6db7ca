/*
 * View model for the side menu. It holds the login result LiveData, which LoginLiveDataInit
 * creates on first read.
 */
package app.main.support;


import kotlin.Lazy;
import app.base.BooleanViewModel;
import kotlin.LazyKt;

public final class MenuViewModel extends BooleanViewModel {

    public final Lazy loginLiveData;

    public MenuViewModel() {
        LazyKt.lazy(LogoutStatusLiveDataInit.INSTANCE);
        loginLiveData = LazyKt.lazy(LoginLiveDataInit.INSTANCE);
    }

    /**
     * This override is empty, so clearing the view model releases nothing.
     */
    @Override
    public void onCleared() {
    }
}
