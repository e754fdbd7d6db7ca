/*
 * Forwards clicks to the widget's tryAgainListener, reading it at click time so that a listener
 * set after construction still takes effect. A click does nothing while the listener is null.
 */
package app.widget;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.view.View;

import com.valteno.thaismile.customview.NoInternetWidget;


public final class NoInternetClickListener implements View.OnClickListener {

    public final NoInternetWidget widget;

    public NoInternetClickListener(NoInternetWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        final Function0<Unit> callback = widget.tryAgainListener;
        if (callback != null) {
            callback.invoke();
        }
    }
}
