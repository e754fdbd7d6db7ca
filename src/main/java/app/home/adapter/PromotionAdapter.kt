/*
 * Shows a horizontal list of promotion cards, each either a campaign with a live countdown to its
 * publish date or a plain banner, and forwards taps to a click listener. Binding picks the card's
 * look from its model type and card type. Only successful cards load an image with Glide and set a
 * click handler; no-item and placeholder cards get fixed layouts. Each view holder owns at most
 * one CountDownTimer: binding starts one only when the holder has none, and recycling cancels it.
 * The localized context is captured in onCreateViewHolder and reused by binding and by timer
 * ticks, so creation must come before binding.
 */
package app.home.adapter

import android.content.Context
import android.content.res.Resources
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.LocaleUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valteno.thaismile.R
import com.valteno.thaismile.repository.model.responsemodel.banner.CampaignModel
import com.valteno.thaismile.repository.model.responsemodel.banner.PRBannerModel
import app.util.gone
import com.valteno.thaismile.modules.promotion.CardType
import app.util.invisible
import app.util.toDate
import app.util.visible
import kotlinx.android.synthetic.main.card_promotion.view.*
import java.util.Date
import java.util.concurrent.TimeUnit

class PromotionAdapter(private val items : MutableList<Any> , private val listener: PromotionClickListener, private val screenWidth: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced on every onCreateViewHolder with a locale-wrapped context; bindings and countdown
     * ticks all read whichever one was set last.
     */
    lateinit var context : Context
    lateinit var resources : Resources
    var creationTime: Long = Date().time

    interface PromotionClickListener {
        fun onItemClick(item: Any, position: Int)
    }

    /**
     * Keeping the timer on the holder lets a rebind of a running card keep its countdown instead
     * of starting a second one on the same views.
     */
    inner class PromotionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var countdownTimer: CountDownTimer? = null

        fun showNoItem(){
            itemView.date_layout.invisible()
            itemView.title.gone()
            itemView.no_item_iv.visible()
            itemView.no_item_tv.visible()
            itemView.img.setImageResource(R.drawable.ic_no_item_4_to_3)
        }

        fun showPlaceholder(){
            itemView.img.setImageResource(R.drawable.ic_place_holder_1to1)
            itemView.date_layout.invisible()
            itemView.title.gone()
            itemView.no_item_iv.gone()
            itemView.no_item_tv.gone()
        }

        fun hideCountdown(){
            itemView.date_layout.invisible()
            itemView.title.gone()
            itemView.shadow.gone()
        }
    }

    /**
     * Counts only entries that are CampaignModel or PRBannerModel; entries of any other type add
     * nothing to the count.
     */
    override fun getItemCount(): Int {
        val newList = mutableListOf<Any>()
        for (item in items) {
            when (item) {
                is CampaignModel -> {
                    newList.add(item)
                }
                is PRBannerModel -> {
                    newList.add(item)
                }
            }
        }

        return newList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder = PromotionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_promotion, parent, false))

        // Wrapping the parent's context makes the strings read during binding come from the app's
        // chosen locale rather than the system one.
        context = LocaleUtil.attachBaseContext(parent.context)
        resources = context.resources

        // With more than one card each card is narrowed so the next one peeks in, e.g. a
        // screenWidth of 1080 gives a maxWidth of 885 and a width of 950.
        if (items.size > 1){
            holder.itemView.layout.apply {
                maxWidth = (screenWidth * 0.82).toInt()
                layoutParams.apply {
                    width = (screenWidth * 0.88).toInt()
                    layoutParams = this
                }
            }
        }

        return holder
    }

    /**
     * Clearing the Glide request keeps a load that finishes late from drawing into a view that now
     * shows another card.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as PromotionViewHolder

        val imageRequest = Glide.with(holder.itemView.context)
        imageRequest.clear(holder.itemView.img)

        holder.itemView.img.setImageDrawable(null)

        // The countdown stops with the card, and the next bind starts its own.
        holder.countdownTimer?.cancel()
        holder.countdownTimer = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PromotionViewHolder

        if (items[position] is CampaignModel) {
            val cardType = (items[position] as CampaignModel).cardType
            when (cardType){
                CardType.SUCCESS -> {}
                CardType.NO_ITEM -> {
                    holder.showNoItem()
                }
                CardType.PLACE_HOLDER -> {
                    holder.showPlaceholder()
                }
            }

            if (cardType != CardType.SUCCESS){
                return
            }

            val item = items[position] as CampaignModel

            holder.itemView.apply {
                shadow.visible()
                date_layout.visible()
                title.visible()
                day.visible()
                time.visible()
                no_item_iv.gone()
                no_item_tv.gone()
                // Campaign images skip the memory cache and decode as RGB_565, two bytes per pixel
                // instead of four, and only the decoded resource is kept on disk.
                val requestOptions = RequestOptions()
                    .skipMemoryCache(true)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.ic_place_holder_1to1)
                    .error(R.drawable.ic_place_holder_1to1)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                Glide.with(context).asBitmap().load(item.full_img).apply(requestOptions).into(img)


                title.text = resources.getString(R.string.campaignpr_countdown_text)
                text_day.text = resources.getString(R.string.campaignpr_countdown_day)
                // A missing or unparsable publish date leaves the countdown views as they were and
                // starts no timer.
                item.publish_date?.toDate("yyyy-MM-dd HH:mm:ss")?.time?.let { countDown ->
                    holder.apply {
                        // The placeholder text shows "0" days and zeroed time until the first tick
                        // replaces it a moment later.
                        if (countdownTimer == null) {
                            day.text = "0"
                            time.text = "00 : 00 : 00"
                            // Integer division truncates toward zero, so 5999 ms becomes 5000,
                            // -1500 becomes -1000 and hides the countdown, and -500 becomes 0 and
                            // still starts a timer that finishes at once.
                            val timeDiff = countDown - System.currentTimeMillis()
                            // round down to whole seconds
                            val roundedDiff = timeDiff / 1000 * 1000
                            if (roundedDiff >= 0) {
                                countdownTimer = object : CampaignCountdownTimer(this, roundedDiff) {}.start()
                            } else {
                                hideCountdown()
                            }
                        }
                    }
                }


                // A new listener is set on every bind, so a reused view always reports the item it
                // currently shows.
                setOnClickListener(CampaignClickListener(holder,item))
            }

        } else if (items[position] is PRBannerModel) {
            val cardType = (items[position] as PRBannerModel).cardType
            when (cardType){
                CardType.SUCCESS -> {}
                CardType.NO_ITEM -> {
                    holder.showNoItem()
                }
                CardType.PLACE_HOLDER -> {
                    holder.showPlaceholder()
                }
            }

            if (cardType != CardType.SUCCESS){
                return
            }

            val item = items[position] as PRBannerModel

            // Banners have no countdown, so the shadow and the date and title area are hidden.
            holder.itemView.apply {
                shadow.gone()
                date_layout.invisible()
                title.gone()
                no_item_iv.gone()
                no_item_tv.gone()
                val requestOptions = RequestOptions()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_place_holder_1to1)
                    .error(R.drawable.ic_place_holder_1to1)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                // Banners keep Glide's default disk caching and full colour decoding, unlike
                // campaign images.
                Glide.with(context).asBitmap().load(item.linkURL).apply(requestOptions).into(img)

                LocaleUtil.attachBaseContext(context.applicationContext).resources.let {
                    title.text = it.getString(R.string.campaignpr_countdown_text)
                    text_day.text = it.getString(R.string.campaignpr_countdown_day)

                    // Day and time are hidden only when this holder has no timer of its own
                    // running.
                    if (holder.countdownTimer == null) {
                        day.gone()
                        time.gone()
                    }
                }



                setOnClickListener(PRBannerClickListener(holder,item))
            }
        }
    }

    inner class CampaignClickListener(private val holder: PromotionViewHolder, private val item: CampaignModel) : View.OnClickListener {
        /**
         * adapterPosition is read at click time, so the position reported follows the item's place
         * in the adapter when it is tapped rather than when it was bound.
         */
        override fun onClick(view: View) {
            holder.apply {
                listener.onItemClick(item,adapterPosition)
            }
        }
    }

    inner class PRBannerClickListener(private val holder: PromotionViewHolder, private val item: PRBannerModel) : View.OnClickListener {
        override fun onClick(view: View) {
            holder.apply {
                listener.onItemClick(item,adapterPosition)
            }
        }
    }

    /**
     * The timer ticks once per second and stops at the rounded time left.
     */
    private open inner class CampaignCountdownTimer(private val holder: PromotionViewHolder, millis: Long) : CountDownTimer(millis, TimeUnit.SECONDS.toMillis(1)) {
        override fun onTick(millisUntilFinished: Long) {
            val (day, hour, minute, second) = millisUntilFinished.toDayHourMinuteSecond()
            // The day format string is filled with the day count and an empty string, and the time
            // format with the padded hour, minute and second.
            holder.itemView.day.text = context.getString(R.string.text_empty).unEmpty_(day, "")
            holder.itemView.time.text = context.getString(R.string.main_campaignpr_time).unEmpty_(hour, minute, second)
        }

        /**
         * Clearing the holder's field before hiding the views lets a later bind start a fresh
         * countdown.
         */
        override fun onFinish() {
            holder.countdownTimer = null
            holder.hideCountdown()
        }

    }
}

/** A countdown split into days and zero-padded hours, minutes and seconds. */
private data class Countdown(val day: String, val hour: String, val minute: String, val second: String)

/**
 * Drops leftover milliseconds and splits the rest, e.g. 90061000 ms is 90061 s, giving day "1",
 * hour "01", minute "01" and second "01".
 */
private fun Long.toDayHourMinuteSecond(): Countdown {
    val seconds = this / 1000
    return Countdown((seconds / 86400).toString(), "%02d".format(seconds % 86400 / 3600), "%02d".format(seconds % 3600 / 60), "%02d".format(seconds % 60))
}

/** Fills the format string with the values. */
private fun String.unEmpty_(vararg values: Any): String = String.format(this, *values)
