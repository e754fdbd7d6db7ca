/*
 * Callback that receives an error flag, a status code and a response body, and syncs the launcher
 * icon badge with the unread-notification count parsed from that body. An error or a non-success
 * response leaves the badge unchanged.
 */
package app.promotion.campaign.detail;

import com.google.gson.Gson;
import com.valteno.thaismile.modules.promotion.campaign.CampaignDetailActivity;

import app.model.response.UnreadNotiModel;
import app.sort.SuccessCodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import me.leolin.shortcutbadger.ShortcutBadger;

public final class BookingResultHandler extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    public final CampaignDetailActivity activity;

    public BookingResultHandler(CampaignDetailActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean isError, Integer code, String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Both conditions must hold, so a success code that arrives with the error flag set is
        // ignored.
        if(!isError && SuccessCodes.SUCCESS_CODES.contains(code)){
            // notification badge
            final UnreadNotiModel details = new Gson().fromJson(result, new DetailResponseTypeToken().getType());
            // A missing total counts as zero, so the badge is removed rather than set to a count
            // of 0.
            if((details.unreadTotal != null ? details.unreadTotal : 0) > 0){
                ShortcutBadger.applyCount(activity, details.unreadTotal);
            } else ShortcutBadger.removeCount(activity);
        }
        return Unit.INSTANCE;
    }
}
