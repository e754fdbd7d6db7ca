/*
 * Watches a status code and, when it is a success code, opens the post-data web screen for
 * managing a booking. The URL, authorization and request key all come from the response held by
 * the activity's booking view model, so that response must already be set when a success status
 * arrives. Other status values are ignored.
 */
package app.managebooking;


import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import com.valteno.thaismile.R;
import com.valteno.thaismile.modules.managebooking.ManageBookingActivity;
import com.valteno.thaismile.modules.web.WebWithPostDataActivity;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.sort.SuccessCodes;

public final class ManageBookingObserver<T> implements Observer {

    public final ManageBookingActivity activity;

    @Override
    public void onChanged(Object value) {
        Integer statusCode = (Integer) value;
        if (SuccessCodes.SUCCESS_CODES.contains(statusCode)) {

            WebWithPostDataActivity.Companion builder = WebWithPostDataActivity.Companion.with(activity);
            builder.withTitle(activity.getResources().getString(R.string.manage_title));

            SimpleModelResponse response = (SimpleModelResponse) ManageBookingActivity.getBookingViewModel(activity).getResponse().getValue();
            String url = response != null ? response.getUrl() : null;
            // checkNotNull throws NullPointerException when the response or its url is missing.
            // The authorization below may be null and is passed on as it is.
            Intrinsics.checkNotNull(url);
            builder.withUrl(url);

            SimpleModelResponse response1 = (SimpleModelResponse) ManageBookingActivity.getBookingViewModel(activity).getResponse().getValue();
            builder.withAuthorization(response1 != null ? response1.getAuthorization() : null);

            SimpleModelResponse response2 = (SimpleModelResponse) ManageBookingActivity.getBookingViewModel(activity).getResponse().getValue();
            String key = response2 != null ? response2.getKey() : null;
            Intrinsics.checkNotNull(key);
            try {
                // The key is sent form-encoded as a single field; for example, the key "a b&c"
                // becomes apiRequest=a+b%26c.
                builder.withPostData("apiRequest=" + URLEncoder.encode(key, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this wrapping only satisfies the
                // checked exception.
                throw new IllegalStateException(e);
            }
            builder.launch();
        }
    }

    public ManageBookingObserver(ManageBookingActivity activity) {
        this.activity = activity;
    }
}
