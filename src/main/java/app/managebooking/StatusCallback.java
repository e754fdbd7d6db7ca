/*
 * Completes ResponseViewModel's lookup. On a success code it stores the decoded reply and marks
 * the status 200; errors and other codes change nothing.
 */
package app.managebooking;


import androidx.lifecycle.MutableLiveData;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

import app.sort.SuccessCodes;

public final class StatusCallback extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {

    public final ResponseViewModel viewModel;

    @Override
    public Unit invoke(Boolean error, Integer code, String result) {

        if (!error) {
            if (SuccessCodes.SUCCESS_CODES.contains(code)) {
                ((MutableLiveData) viewModel.statusLiveData.getValue()).postValue(200);
                // setValue stores the response at once, while the status posted above reaches the
                // main thread later, so status observers already find the response. setValue also
                // requires this callback to run on the main thread.
                viewModel.getResponse().setValue((SimpleModelResponse) new Gson().fromJson(result, new ResultResponseType().getType()));
            }
        }

        return Unit.INSTANCE;
    }

    public StatusCallback(ResponseViewModel viewModel) {
        super(3);
        this.viewModel = viewModel;
    }
}
