package app.web.callback;

import android.view.View;

import com.valteno.thaismile.modules.web.WebWithPostDataActivity;

/**
 * A back tap closes the WebWithPostDataActivity passed in at construction.
 */
final public class WebPostBackClickListener implements View.OnClickListener {
    final public WebWithPostDataActivity activity;

    public WebPostBackClickListener(WebWithPostDataActivity activity) {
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
