/*
 * Follows the same pattern as LoginResultHandler but feeds the response state. The body is parsed
 * into SimpleModelResponse and posted, and on a transport error loading is turned off and null is
 * posted.
 */
package app.login;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SimpleResultHandler extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    public final LoginViewModel viewModel;

    @Override
    public Unit invoke(Boolean isError, Integer code, String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (isError) {
            // setValue must run on the main thread, so this callback has to be invoked there.
            this.viewModel.getLoading().setValue(false);
            this.viewModel.getResponseState().postValue(null);
        } else {
            // The code is not checked on this path, so any reply body is parsed, and the loading
            // flag is left for observers to reset.
            this.viewModel.getResponseState().postValue(new Gson().fromJson(result, new SimpleResponseType().getType()));
        }
        return Unit.INSTANCE;
    }

    public SimpleResultHandler(LoginViewModel loginViewModel) {
        super(3);
        this.viewModel = loginViewModel;
    }
}
