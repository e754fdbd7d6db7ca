/*
 * Observes Boolean values for a NotificationFragment and switches which of its views are visible.
 * For id 0, true shows no_data_layout and hides no_network_layout and recycler_view, while false
 * hands off to the fragment's showRecyclerView. Id 1 shows or hides the loading widget. Both ids
 * ignore null values, and any other id throws a NullPointerException.
 */
package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.notification.NotificationFragment;
import com.valteno.thaismile.customview.LoadingContentWidgetInApp;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;

public final class LoadingStateObserver<T> implements Observer {
    public final int id;
    public final Object owner;

    public LoadingStateObserver(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        if (id == 0) {
            Boolean bool = (Boolean) value;
            // A null value leaves every view as it is, so only a real true or false changes the
            // screen.
            if (bool == null) {
                return;
            }
            if (bool.booleanValue()) {
                NotificationFragment notificationFragment = (NotificationFragment) this.owner;
                // Views come from the fragment's cached view lookup. Each not-null check fails if
                // that lookup returns null for the id.
                ConstraintLayout constraintLayout = (ConstraintLayout) notificationFragment._$_findCachedViewById(ViewIds.no_data_layout);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "no_data_layout");
                ViewUtils.visible(constraintLayout);
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) notificationFragment._$_findCachedViewById(ViewIds.no_network_layout);
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "no_network_layout");
                ViewUtils.gone(linearLayoutCompat);
                RecyclerView recyclerView = (RecyclerView) notificationFragment._$_findCachedViewById(ViewIds.recycler_view);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view");
                ViewUtils.gone(recyclerView);
                return;
            }
            NotificationFragment.showRecyclerView((NotificationFragment) this.owner);
        } else if (id == 1) {
            Boolean bool = (Boolean) value;
            if (bool == null) {
                return;
            }
            if (bool.booleanValue()) {
                ((LoadingContentWidgetInApp) ((NotificationFragment) this.owner)._$_findCachedViewById(ViewIds.loading)).showLoading();
            } else {
                ((LoadingContentWidgetInApp) ((NotificationFragment) this.owner)._$_findCachedViewById(ViewIds.loading)).hideLoading();
            }
        } else {
            throw null;
        }
    }
}
