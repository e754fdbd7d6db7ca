/*
 * Glide request listener bound to one notification screen. A failed load hides noti_iv, and a
 * successful one changes nothing here. Both callbacks return false, so Glide still updates the
 * target itself: it sets the loaded resource, or the error drawable on failure.
 */
package app.notification;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valteno.thaismile.modules.notification.SpecificNotificationActivity;

import app.ViewIds;

/**
 * The notification's image: shown when it loads, hidden when it fails.
 */
public final class ImageLoadListener implements RequestListener<Object> {
    public final SpecificNotificationActivity activity;

    public ImageLoadListener(SpecificNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        activity.findCachedViewById(ViewIds.noti_iv).setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
