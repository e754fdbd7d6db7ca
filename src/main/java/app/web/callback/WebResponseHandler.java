package app.web.callback;

import app.ViewIds;
import app.model.response.RegisterModelResponse;
import app.sort.SuccessCodes;

import com.valteno.thaismile.customview.LoadingContentWidget;
import com.valteno.thaismile.modules.web.WebActivity;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

import q0.h;
import q0.l.b.q;
import q0.l.c.i;

/**
 * Receives a loading flag, a status code and the raw result text, and returns h.a on every path.
 */
public final class WebResponseHandler extends i implements q<Boolean, Integer, String, h> {
    public final WebActivity activity;

    @Override
    public h c(Boolean loading, Integer code, String result) {
        q0.l.c.h.d(result, "result");
        // The flag is unboxed here, so a null loading value throws NullPointerException. A true
        // flag closes the activity and ignores the code and result.
        if (loading) {
            activity.close();
            ((LoadingContentWidget) activity.findCachedView(ViewIds.lottie_widget))
                    .hide();
        } else {
            // A code outside SuccessCodes.SUCCESS_CODES closes the activity without parsing the
            // result.
            if (SuccessCodes.SUCCESS_CODES.contains(code)) {
                SimpleModelResponse response = (SimpleModelResponse) new s.h.e.e().b(result, new SimpleResponseType().b);
                // With a null key the second parse is skipped, and the activity stays open.
                if (response.getKey() != null) {
                    String key = response.getKey();
                    RegisterModelResponse profile = (RegisterModelResponse) new s.h.e.e().b(key, new KeyModelType().b);
                    // the key has to parse to a model
                    if (profile == null) {
                        throw new NullPointerException();
                    }
                }
            } else {
                activity.close();
            }
        }
        return h.a;
    }

    public WebResponseHandler(WebActivity activity) {
        super(3);
        this.activity = activity;
    }
}
