/*
 * Callback that takes a failure flag, a result code and a result text, and turns a request outcome
 * into the status value of CyneTiaViewModel.
 */
package app.cynetia;



import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.sort.SuccessCodes;

public final class CyneTiaStatusHandler extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {

    public final CyneTiaViewModel viewModel;

    public CyneTiaStatusHandler(CyneTiaViewModel cyneTiaViewModel) {
        super(3);
        viewModel = cyneTiaViewModel;
    }

    @Override
    public Unit invoke(Boolean isFailure, Integer resultCode, String result) {
        // result must be non-null even though only the flag and the code are read; a null throws
        // before any status is set.
        Intrinsics.checkNotNullParameter(result, "result");
        // Maps the outcome to the status drawn by CyneTiaEmailStateObserver: 2 for failure, 4
        // for a success code, 3 for any other code.
        if (isFailure) {
            // Failure is checked first, so a failed call gives 2 even if its code is a success
            // code. setValue requires the main thread.
            viewModel.getStatusLiveData().setValue(2);
        } else if (SuccessCodes.SUCCESS_CODES.contains(resultCode)) {
            viewModel.getStatusLiveData().setValue(4);
        } else {
            viewModel.getStatusLiveData().setValue(3);
        }
        return Unit.INSTANCE;
    }
}
