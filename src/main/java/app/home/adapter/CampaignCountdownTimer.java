/*
 * Drives a countdown on one promotion view holder. Each tick rewrites the day count and an hours :
 * minutes : seconds string, sets the two localized labels and makes the countdown views visible.
 * When the timer finishes, the holder hides the countdown.
 */
package app.home.adapter;

import android.content.res.Resources;
import android.os.CountDownTimer;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ViewIds;
import app.util.ViewUtils;
import com.valteno.thaismile.R;

public final class CampaignCountdownTimer extends CountDownTimer {
    public final PromotionAdapter.PromotionViewHolder holder;

    @Override
    public void onFinish() {
        holder.hideCountdown();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Every unit comes from the remaining milliseconds. For example, 90061000 gives seconds
        // 90061, minutes 1501, hours 25 and days 1, and the modulo steps below then show day 1 and
        // time "01 : 01 : 01".
        long seconds = millisUntilFinished / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        ((AppCompatTextView) holder.itemView.findViewById(ViewIds.day)).setText(String.valueOf(days));
        String time = String.format("%02d : %02d : %02d", hours % 24, minutes % 60, seconds % 60);
        ((AppCompatTextView) holder.itemView.findViewById(ViewIds.time)).setText(time);

        // If the adapter has no Resources, the title and day labels are set to null instead of a
        // string.
        Resources resources = holder.adapter.resources;
        ((AppCompatTextView) holder.itemView.findViewById(ViewIds.title))
                .setText(resources != null ? resources.getString(R.string.campaignpr_countdown_text) : null);
        Resources dayResources = holder.adapter.resources;
        ((AppCompatTextView) holder.itemView.findViewById(ViewIds.text_day))
                .setText(dayResources != null ? dayResources.getString(R.string.campaignpr_countdown_day) : null);

        // The date layout, title and shadow are made visible on every tick, so the countdown
        // reappears even after something else hid it.
        ViewUtils.visible((LinearLayoutCompat) holder.itemView.findViewById(ViewIds.date_layout));
        ViewUtils.visible((AppCompatTextView) holder.itemView.findViewById(ViewIds.title));
        ViewUtils.visible(holder.itemView.findViewById(ViewIds.shadow));
    }

    public CampaignCountdownTimer(PromotionAdapter.PromotionViewHolder holder, long totalMillis, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
    }
}
