package app.privilege.detail;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import app.ViewIds;
import app.api.ApiClient;
import app.core.Prefs;
import app.promotion.privilege.PrivilegeViewModel;
import app.promotion.privilege.PrivilegeErrorCallback;
import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity;
import app.util.ViewUtils;

public final class UseCouponAction extends Lambda<Unit> implements Function0<Unit> {
    public final PrivilegeDetailActivity activity;

    public UseCouponAction(PrivilegeDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        PrivilegeViewModel viewModel = PrivilegeDetailActivity.getViewModel(this.activity);
        String privilegeId = this.activity.privilegeDetail.getId();
        Intrinsics.checkNotNull(privilegeId);

        // Ask the server for a redeem code while the view model shows the loading state
        String authKey = Prefs.getAuthKey();
        viewModel.getError().postValue(1);
        ApiClient client = ApiClient.INSTANCE;
        Intrinsics.checkNotNull(authKey);
        int id = Integer.parseInt(privilegeId);
        PrivilegeErrorCallback callback = new PrivilegeErrorCallback(viewModel);
        client.service.redeemPrivilege(authKey, id).enqueue(ApiClient.createCallback(client, callback, null, 2));

        ProgressBar content = (ProgressBar) activity.findCachedViewById(ViewIds.loading_content);
        ViewUtils.visible(content);

        Button btnUse = (AppCompatButton) activity.findCachedViewById(ViewIds.btn_use);
        btnUse.setEnabled(false);

        return Unit.INSTANCE;
    }
}
