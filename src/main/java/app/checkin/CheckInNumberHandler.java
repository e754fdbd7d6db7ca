package app.checkin;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckInNumberHandler extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    public final CheckInViewModel owner;

    @Override
    public Unit invoke(Boolean isError, Integer code, String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // 2 marks a failed lookup. It re-enables the confirm button without opening the next
        // screen.
        // A true flag or any code other than 200 counts as failure.
        if (isError || code.intValue() != 200) {
            this.owner.getCountState().postValue(2);
        } else {
            ((MutableLiveData<SimpleModelResponse>) this.owner.detailsStateLazy.getValue()).postValue(new Gson().fromJson(result, new SimpleModelResponseType().getType()));
            this.owner.getCountState().postValue(3);
        }
        return Unit.INSTANCE;
    }

    public CheckInNumberHandler(CheckInViewModel checkInViewModel) {
        super(3);
        this.owner = checkInViewModel;
    }
}
