package app.managebooking;

import com.valteno.thaismile.modules.managebooking.ManageBookingDetailActivity;
import com.valteno.thaismile.modules.web.WebWithPostDataActivity;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.sort.SuccessCodes;

/**
 * Opens the reservation web page with a POST body once a success response carries a url.
 */
public final class WebRedirectCallback extends q0.l.c.i implements q0.l.b.q<Boolean, Integer, String, q0.h> {

    public final ManageBookingDetailActivity activity;

    @Override
    public q0.h c(Boolean t, Integer t1, String t2) {

        boolean error = t;
        int code = t1;
        String result = t2;

        if (!error) {
            // The body is parsed before the status code is checked, so failure bodies are parsed
            // too.
            SimpleModelResponse data = (SimpleModelResponse) new s.h.e.e().b(result, new ReservationUrlResponseType().b);

            // A missing url opens nothing, even on a success code.
            if (SuccessCodes.SUCCESS_CODES.contains(code) && data.getUrl() != null) {
                WebWithPostDataActivity.Builder builder = WebWithPostDataActivity.Companion.with(activity);
                builder.withTitle("Manage Booking");
                builder.withUrl(data.getUrl());
                builder.withAuthorization(data.getAuthorization());
                try {
                    // The key is sent as the form field apiRequest, UTF-8 encoded.
                    builder.withPostData("apiRequest=" + URLEncoder.encode(data.getKey(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                builder.launch();
            }
        }

        return q0.h.a;
    }

    public WebRedirectCallback(ManageBookingDetailActivity activity) {
        super(3);
        this.activity = activity;
    }
}
