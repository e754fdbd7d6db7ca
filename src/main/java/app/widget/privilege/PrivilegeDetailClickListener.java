/*
 * Click handler for PrivilegeDetailWidget. When the device is online it opens the privilege's
 * website in WebActivity, and otherwise it shows a short no-internet toast. The widget's
 * privilegeDetail is read at click time, so the listener serves whatever detail the widget holds
 * then.
 */
package app.widget.privilege;

import app.util.LiveDataFactory;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import com.valteno.thaismile.R;
import com.valteno.thaismile.customview.privilege.PrivilegeDetailWidget;
import com.valteno.thaismile.modules.web.WebActivity;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;

import app.session.AppContext;
public final class PrivilegeDetailClickListener implements View.OnClickListener {

    public final PrivilegeDetailWidget widget;

    public PrivilegeDetailClickListener(PrivilegeDetailWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        // Without a loaded detail a click does nothing, not even the offline toast.
        if (widget.privilegeDetail != null) {
            final Object systemService = AppContext.instance.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            ConnectivityManager connectivityManager = (ConnectivityManager) (!(systemService instanceof ConnectivityManager) ? null : systemService);
            // The test groups as (manager and active network present) ?
            // LiveDataFactory.isConnected(...) : false, so a missing service or network counts as
            // offline without calling the helper.
            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null ? LiveDataFactory.isConnected(connectivityManager, "connectivityManager.activeNetworkInfo!!") : false) {
                Context context = widget.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Context context3 = widget.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                PrivilegeDetailModel privilegeDetail = widget.privilegeDetail;
                Intrinsics.checkNotNull(privilegeDetail);
                String website = privilegeDetail.getWebsite();
                // A null website is sent as an empty string, so WebActivity.start always receives
                // a non-null URL argument.
                if (website == null) {
                    website = "";
                }
                WebActivity.start(context3, "", website);
            } else {
                // The duration 0 is Toast.LENGTH_SHORT, and the text comes from the widget's
                // resources.
                Toast.makeText(widget.getContext(), widget.getResources().getString(R.string.nonet_bg_text_01), 0).show();
            }
        }
    }
}
