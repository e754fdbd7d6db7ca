package app.cynetia;

import q0.l.b.q;

import app.sort.SuccessCodes;

public final class CyneTiaStatusHandler extends q0.l.c.i implements q<Boolean, Integer, String, q0.h> {

    public final CyneTiaViewModel viewModel;

    public CyneTiaStatusHandler(CyneTiaViewModel cyneTiaViewModel) {
        super(3);
        viewModel = cyneTiaViewModel;
    }

    @Override
    public q0.h c(Boolean isFailure, Integer resultCode, String result) {
        q0.l.c.h.d(result, "result");
        // Maps the outcome to the status drawn by CyneTiaEmailStateObserver: 2 for failure, 4
        // for a success code, 3 for any other code.
        if (isFailure) {
            viewModel.getStatusLiveData().j(2);
        } else if (SuccessCodes.SUCCESS_CODES.contains(resultCode)) {
            viewModel.getStatusLiveData().j(4);
        } else {
            viewModel.getStatusLiveData().j(3);
        }
        return q0.h.a;
    }
}
