/*
 * Turns a reservation reply into a manage-booking web page. It decodes the body, and when the code
 * is a success code and a URL is present, it opens the post-data web screen with that URL, the
 * authorization and the form-encoded key. Transport errors and other replies open nothing.
 */
package app.managebooking;


import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import com.valteno.thaismile.modules.managebooking.ManageBookingDetailActivity;
import com.valteno.thaismile.modules.web.WebWithPostDataActivity;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.sort.SuccessCodes;

public final class WebRedirectCallback extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {

    public final ManageBookingDetailActivity activity;

    @Override
    public Unit invoke(Boolean error, Integer code, String result) {

        if (!error) {
            // The body is decoded before the code is checked, so a non-success reply is still
            // parsed.
            SimpleModelResponse data = (SimpleModelResponse) new Gson().fromJson(result, new ReservationUrlResponseType().getType());

            if (SuccessCodes.SUCCESS_CODES.contains(code) && data.getUrl() != null) {
                WebWithPostDataActivity.Companion builder = WebWithPostDataActivity.Companion.with(activity);
                builder.withTitle("Manage Booking");
                builder.withUrl(data.getUrl());
                builder.withAuthorization(data.getAuthorization());
                try {
                    // The key is posted as the single field apiRequest. Every Java platform must
                    // support UTF-8, so the catch only satisfies the checked exception.
                    builder.withPostData("apiRequest=" + URLEncoder.encode(data.getKey(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                builder.launch();
            }
        }

        return Unit.INSTANCE;
    }

    public WebRedirectCallback(ManageBookingDetailActivity activity) {
        super(3);
        this.activity = activity;
    }
}
