package app.managebooking;

import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

import app.sort.SuccessCodes;

/**
 * Passes a success response to the view model as status and parsed body.
 */
public final class StatusCallback extends q0.l.c.i implements q0.l.b.q<Boolean, Integer, String, q0.h> {

    public final ResponseViewModel viewModel;

    @Override
    public q0.h c(Boolean t, Integer t1, String t2) {

        boolean error = t;
        int code = t1;
        String result = t2;

        if (!error) {
            if (SuccessCodes.SUCCESS_CODES.contains(code)) {
                ((n0.o.q) viewModel.statusLiveData.getValue()).h(200);
                viewModel.getResponse().j((SimpleModelResponse) new s.h.e.e().b(result, new ResultResponseType().b));
            }
        }

        return q0.h.a;
    }

    public StatusCallback(ResponseViewModel viewModel) {
        super(3);
        this.viewModel = viewModel;
    }
}
