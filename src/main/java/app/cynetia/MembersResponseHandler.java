/*
 * Handles the member-list response. On a non-failure with a success code it parses the JSON result
 * into FlightMemberModel objects, keeps those whose isShared equals "0" and posts them to the
 * member LiveData of CyneTiaViewModel. CyneTiaButtonObserver then draws that list. Failures and
 * other codes post nothing, so the LiveData keeps its last value.
 */
package app.cynetia;


import androidx.lifecycle.MutableLiveData;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightMemberModel;

import java.util.ArrayList;
import java.util.List;


import app.sort.SuccessCodes;

public final class MembersResponseHandler extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {

    public final CyneTiaViewModel viewModel;

    public MembersResponseHandler(CyneTiaViewModel cyneTiaViewModel) {
        super(3);
        this.viewModel = cyneTiaViewModel;
    }

    @Override
    public Unit invoke(Boolean isFailure, Integer resultCode, String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Both isFailure and resultCode are unboxed here, so a null in either throws
        // NullPointerException.
        if (!isFailure && SuccessCodes.SUCCESS_CODES.contains(resultCode.intValue())) {
            Iterable members = (List) new Gson().fromJson(result, new FlightMemberListType().getType());
            // Keeps the members whose isShared flag is "0".
            ArrayList filteredMembers = new ArrayList<>();
            for (Object member : members) {
                // areEqual is null-safe, so a member with a null isShared is dropped instead of
                // throwing.
                if (Intrinsics.areEqual(((FlightMemberModel) member).isShared(), "0")) {
                    filteredMembers.add(member);
                }
            }
            ((MutableLiveData) viewModel.membersLiveData.getValue()).postValue(filteredMembers);
        }
        return Unit.INSTANCE;
    }
}
