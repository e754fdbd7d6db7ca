package app.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * State of the login screen: the status code of the last attempt (0 idle or offline, 1 blank
 * field, 2 bad e-mail, 3 refused, 4 logged in, 9 failed, else the server's error code), the
 * loading flag, and the forgot-password and register replies.
 */
public final class LoginViewModel extends ViewModel {
    public final Lazy statusCode = LazyKt.lazy(MutableLiveData<Integer>::new);
    public final Lazy resultState = LazyKt.lazy(MutableLiveData<SimpleModelResponse>::new);
    public final Lazy responseState = LazyKt.lazy(MutableLiveData<SimpleModelResponse>::new);
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    @SuppressWarnings("unchecked")
    public final MutableLiveData<SimpleModelResponse> getResultState() {
        return (MutableLiveData<SimpleModelResponse>) resultState.getValue();
    }

    @SuppressWarnings("unchecked")
    public final MutableLiveData<SimpleModelResponse> getResponseState() {
        return (MutableLiveData<SimpleModelResponse>) responseState.getValue();
    }

    @SuppressWarnings("unchecked")
    public final void setStatus(int code) {
        ((MutableLiveData<Integer>) statusCode.getValue()).setValue(code);
    }

    @SuppressWarnings("unchecked")
    public final void postStatusCode(int code) {
        ((MutableLiveData<Integer>) statusCode.getValue()).postValue(code);
    }
}
