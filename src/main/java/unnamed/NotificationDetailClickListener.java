/*
 * Handles two buttons of SpecificNotificationActivity. Id 0 opens the notification's link in
 * WebActivity under the notification_detail_button title, and id 1 goes back through the
 * activity's onBackClick. Any other id throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.valteno.thaismile.R;
import com.valteno.thaismile.modules.notification.SpecificNotificationActivity;
import com.valteno.thaismile.modules.web.WebActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationDetailClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;

    public NotificationDetailClickListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (id == 0) {
            SpecificNotificationActivity specificNotificationActivity = (SpecificNotificationActivity) this.owner;
            // The link comes from the activity's lazy value; when it is null the button does
            // nothing.
            String url = (String) specificNotificationActivity.linkLazy.getValue();
            if (url != null) {
                // The title and URL are set on the WebActivity builder before launch is called to
                // start the screen.
                WebActivity.Companion with = WebActivity.Companion.with(specificNotificationActivity);
                String title = specificNotificationActivity.getResources().getString(R.string.notification_detail_button);
                Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st\u2026tification_detail_button)");
                with.withTitle(title);
                Intrinsics.checkNotNullExpressionValue(url, "it");
                with.withUrl(url);
                with.launch();
            }
        } else if (id == 1) {
            ((SpecificNotificationActivity) this.owner).onBackClick();
        } else {
            throw null;
        }
    }
}
