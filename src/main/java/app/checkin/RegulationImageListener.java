/*
 * Glide callback for the regulation image load started by CheckInRegulationHandler; it reaches the
 * activity's views through that handler. On success it puts the bitmap into the image view itself.
 * On success or failure it then stops and hides the download animation and enables the regulation
 * button. The button is therefore enabled whether or not the image arrives.
 */
package app.checkin;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.ViewIds;

import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;

public final class RegulationImageListener implements RequestListener<Bitmap> {

    public final CheckInRegulationHandler owner;

    public RegulationImageListener(CheckInRegulationHandler checkInRegulationHandler) {
        this.owner = checkInRegulationHandler;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, Object obj, Target<Bitmap> target, DataSource dataSource, boolean z) {
        ((AppCompatImageView) this.owner.activity.findCachedViewById(ViewIds.regulation_iv)).setImageBitmap(bitmap);
        ((LottieAnimationView) this.owner.activity.findCachedViewById(ViewIds.lottie_download)).cancelAnimation();
        // The animation is cancelled before it is hidden, so it does not keep running out of
        // sight.
        ViewUtils.invisible((LottieAnimationView) this.owner.activity.findCachedViewById(ViewIds.lottie_download));
        AppCompatButton regulationBtn = (AppCompatButton) this.owner.activity.findCachedViewById(ViewIds.regulation_btn);
        Intrinsics.checkNotNullExpressionValue(regulationBtn, "regulation_btn");
        regulationBtn.setEnabled(true);
        // Returning false lets Glide also deliver the bitmap to the target image view, so the
        // image is set both here and by the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object obj, Target<Bitmap> target, boolean z) {
        ((LottieAnimationView) this.owner.activity.findCachedViewById(ViewIds.lottie_download)).cancelAnimation();
        ViewUtils.invisible((LottieAnimationView) this.owner.activity.findCachedViewById(ViewIds.lottie_download));
        AppCompatButton regulationBtn = (AppCompatButton) this.owner.activity.findCachedViewById(ViewIds.regulation_btn);
        Intrinsics.checkNotNullExpressionValue(regulationBtn, "regulation_btn");
        regulationBtn.setEnabled(true);
        // Returning false lets Glide pass the failure on to the target's own failure handling.
        return false;
    }
}
