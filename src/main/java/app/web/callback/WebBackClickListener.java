package app.web.callback;

import android.view.View;

import com.valteno.thaismile.modules.web.WebActivity;

/**
 * A back tap closes the WebActivity passed in at construction.
 */
final public class WebBackClickListener implements View.OnClickListener {
    final public WebActivity activity;

    public WebBackClickListener(WebActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        activity.close();
    }
}
