/*
 * Click handler shared by a filter widget's category views, where kind 0 to 3 picks the food,
 * hotel, activity or shop callback. Every branch runs the same steps in the same order. It calls
 * resetFilters on the widget and then marks the clicked view with selectView. Only after that, and
 * only if the widget's listener field is set, does it call the callback for that category. A
 * missing listener still leaves the selection updated.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.valteno.thaismile.customview.privilege.FilterWidget;
public final class FilterClickListener implements View.OnClickListener {

    // Selects which filter callback this listener fires.
    public final int kind;
    public final Object target;

    public FilterClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FilterWidget.resetFilters((FilterWidget) this.target);
                FilterWidget widget = (FilterWidget) this.target;
                // The clicked view is asserted non-null before it reaches selectView, so a null
                // view throws here and not inside the widget.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                widget.selectView(view);
                // The listener is read from the widget on every click, so a listener assigned
                // after this object was built is still used. When none is set, the click ends
                // after the selection change.
                FilterWidget.FilterListener listener = ((FilterWidget) this.target).listener;
                if (listener == null) {
                    return;
                }
                // This check cannot fail, because a null listener has already returned above.
                Intrinsics.checkNotNull(listener);
                listener.onFoodSelected();
                return;
            case 1:
                FilterWidget.resetFilters((FilterWidget) this.target);
                FilterWidget widget2 = (FilterWidget) this.target;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                widget2.selectView(view);
                FilterWidget.FilterListener listener2 = ((FilterWidget) this.target).listener;
                if (listener2 == null) {
                    return;
                }
                Intrinsics.checkNotNull(listener2);
                listener2.onHotelSelected();
                return;
            case 2:
                FilterWidget.resetFilters((FilterWidget) this.target);
                FilterWidget widget3 = (FilterWidget) this.target;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                widget3.selectView(view);
                FilterWidget.FilterListener listener3 = ((FilterWidget) this.target).listener;
                if (listener3 == null) {
                    return;
                }
                Intrinsics.checkNotNull(listener3);
                listener3.onActivitySelected();
                return;
            case 3:
                FilterWidget.resetFilters((FilterWidget) this.target);
                FilterWidget widget4 = (FilterWidget) this.target;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                widget4.selectView(view);
                FilterWidget.FilterListener listener4 = ((FilterWidget) this.target).listener;
                if (listener4 == null) {
                    return;
                }
                Intrinsics.checkNotNull(listener4);
                listener4.onShopSelected();
                return;
            // Kinds outside 0 to 3 throw a NullPointerException, since throw null does.
            default:
                throw null;
        }
    }
}
