package app.privilege.detail;

import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import app.ViewIds;
import app.api.ApiClient;
import app.core.Prefs;
import app.promotion.privilege.PrivilegeViewModel;
import app.privilege.RedeemTokenCallback;
import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity;
import q0.Unit;
import q0.l.b.Function0;
import q0.l.c.Intrinsics;
import q0.l.c.Lambda;

public final class UseCouponAction extends Lambda implements Function0<Unit> {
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
        viewModel.getRedeemState().h(1);
        ApiClient client = ApiClient.instance;
        Intrinsics.checkNotNull(authKey);
        int id = Integer.parseInt(privilegeId);
        RedeemTokenCallback callback = new RedeemTokenCallback(viewModel);
        client.service.redeemPrivilege(authKey, id).F(ApiClient.createCallback$default(client, callback, null, 2));

        ProgressBar content = (ProgressBar) activity.findCachedView(ViewIds.loading_content);
        s.h.b.b.d0.d.x0(content);

        Button btnUse = (AppCompatButton) activity.findCachedView(ViewIds.btn_use);
        btnUse.setEnabled(false);

        return Unit.INSTANCE;
    }
}
