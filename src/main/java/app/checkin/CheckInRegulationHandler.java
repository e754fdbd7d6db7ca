/*
 * Handles the reply to a regulation request. On code 200 it parses the body into a RegulationModel
 * and asks Glide to load its image URI as a bitmap into the regulation image view.
 * RegulationImageListener receives the outcome and updates the download animation and the
 * regulation button. Any other code does nothing here and leaves those views as they were.
 */
package app.checkin;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.google.gson.Gson;
import com.valteno.thaismile.modules.checkin.CheckInAirTransportActivity;
import com.valteno.thaismile.repository.model.responsemodel.RegulationModel;

import app.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckInRegulationHandler extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    public final CheckInAirTransportActivity activity;

    @Override
    public Unit invoke(Boolean isError, Integer code, String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Only the code decides whether the body is parsed; the isError flag is not consulted.
        if (code.intValue() == 200) {
            RegulationModel regulationModel = (RegulationModel) new Gson().fromJson(result, new RegulationModelType().getType());
            // The bitmap is decoded as RGB_565, may use a hardware config, and skips Glide's
            // memory cache, so a repeat load is not served from memory.
            Glide.with((FragmentActivity) this.activity).asBitmap().load(regulationModel.getImageURI()).apply((RequestOptions) new RequestOptions().format(DecodeFormat.PREFER_RGB_565).set(Downsampler.ALLOW_HARDWARE_CONFIG, true).skipMemoryCache(true)).listener(new RegulationImageListener(this)).into((AppCompatImageView) this.activity.findCachedViewById(ViewIds.regulation_iv));
        }
        return Unit.INSTANCE;
    }

    public CheckInRegulationHandler(CheckInAirTransportActivity checkInAirTransportActivity) {
        super(3);
        this.activity = checkInAirTransportActivity;
    }
}
