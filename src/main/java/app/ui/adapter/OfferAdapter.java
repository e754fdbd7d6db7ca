/*
 * Shows a list of HomeOfferModel cards in a RecyclerView, where each card's type picks a
 * placeholder image, a no-item image, or a full offer with price, currency, label, image and route
 * text. onCreateViewHolder caps each card at 72% of the screen size and attaches an
 * OfferClickListener that reads the shared offers list by the holder's position. Binding is
 * repeated when a view is attached to the window. Glide loads into offer_iv are cleared on detach
 * and on recycle, so a reused view does not keep an old image.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.LocaleHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valteno.thaismile.R;
import com.valteno.thaismile.customview.RadiusImageView;
import com.valteno.thaismile.repository.model.responsemodel.banner.HomeOfferModel;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;
import app.util.ViewUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class OfferAdapter
        extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {
    @Override
    @NotNull
    public OfferViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_offer, parent, false);
        OfferViewHolder viewHolder = new OfferViewHolder(view);
        // Display metrics give the whole screen size in pixels, not the size of the parent
        // RecyclerView.
        DisplayMetrics displayMetrics = viewHolder.itemView.getContext().getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        ConstraintLayout layout = viewHolder.itemView.findViewById(app.ViewIds.layout);
        double d = (double) width;
        Double.isNaN(d);
        Double.isNaN(d);
        // The maximum width is 72% of the screen width, truncated toward zero. For example, a
        // width of 1080 gives (int) 777.6, which is 777.
        int pWidth = (int) (d * 0.72);
        layout.setMaxWidth(pWidth);
        ConstraintLayout layout2 = viewHolder.itemView.findViewById(app.ViewIds.layout);
        double d2 = (double) height;
        Double.isNaN(d2);
        Double.isNaN(d2);
        // The maximum height uses the same factor on the screen height. For example, 2340 gives
        // (int) 1684.8, which is 1684.
        layout2.setMaxHeight((int) (d2 * 0.72));
        // The listener keeps the holder rather than a fixed index, so it reads the current adapter
        // position at click time.
        viewHolder.itemView.setOnClickListener(new OfferClickListener(this, viewHolder, parent));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull OfferViewHolder holder, int position) {
        // Card type ordinals 0, 1 and 2 choose the placeholder, no-item and full offer layouts.
        // Any other ordinal changes nothing, so the view keeps what it last showed.
        int ordinal = offers.get(position).getCardType().ordinal();
        if (ordinal == 0) {
            holder.showPlaceholder();
        } else if (ordinal == 1) {
            holder.showNoItem();
        } else if (ordinal == 2) {
            holder.bindOffer(offers.get(position));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NotNull OfferViewHolder holder) {
        // This repeats onBindViewHolder's choice when the card comes on screen, looking up the
        // item by the holder's current adapter position.
        int ordinal = offers.get(holder.getAdapterPosition()).getCardType().ordinal();
        if (ordinal == 0) {
            holder.showPlaceholder();
        } else if (ordinal == 1) {
            holder.showNoItem();
        } else if (ordinal == 2) {
            holder.bindOffer(offers.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull OfferViewHolder holder) {
        // Clearing the Glide request cancels any pending load into offer_iv. The drawable is then
        // set to null so the detached view holds no image.
        Glide.with(holder.itemView).clear((RadiusImageView) holder.itemView.findViewById(app.ViewIds.offer_iv));
        ((RadiusImageView) holder.itemView.findViewById(app.ViewIds.offer_iv)).setImageDrawable(null);
    }

    public int getItemCount() {
        return this.offers.size();
    }

    @Override
    public void onViewRecycled(@NotNull OfferViewHolder holder) {
        // This is the same clearing as on detach, so a recycled holder starts without an image
        // before its next bind.
        Glide.with(holder.itemView).clear((RadiusImageView) holder.itemView.findViewById(app.ViewIds.offer_iv));
        ((RadiusImageView) holder.itemView.findViewById(app.ViewIds.offer_iv)).setImageDrawable(null);
    }

    @NotNull
    public List<HomeOfferModel> offers;

    public static final class OfferViewHolder
            extends RecyclerView.ViewHolder {

        /**
         * Makes the three text views visible again, because showPlaceholder and showNoItem make
         * them invisible. It then sets the price through ViewUtils.setPrice, the currency text and
         * a localized label.
         */
        public final void bindOffer(@NotNull HomeOfferModel model) {
            ViewUtils.visible((AppCompatTextView) this.itemView.findViewById(app.ViewIds.offer_price));
            ViewUtils.visible((AppCompatTextView) this.itemView.findViewById(app.ViewIds.offer_price_unit));
            ViewUtils.visible((AppCompatTextView) this.itemView.findViewById(app.ViewIds.offer_tv));
            AppCompatTextView priceView = this.itemView.findViewById(app.ViewIds.offer_price);
            ViewUtils.setPrice(priceView, model.getPrice());
            TextView unitView = this.itemView.findViewById(app.ViewIds.offer_price_unit);
            unitView.setText(model.getPrice_currency());
            TextView offerTextView = this.itemView.findViewById(app.ViewIds.offer_tv);
            Context context = this.itemView.getContext();
            // The label string is read through the context returned by LocaleHelper.onAttach, not
            // directly from the item view's context.
            offerTextView.setText(LocaleHelper.onAttach(context).getString(R.string.campaignpr_text_04));

            boolean noImage = true;

            String full_img = model.getFull_img();
            // A null or whitespace-only full_img counts as no image. In that case neither the
            // image nor the description is updated, and both keep their previous content.
            if (!(full_img == null || StringsKt.isBlank(full_img))) {
                noImage = false;
            }
            if (!noImage) {
                // Skips the memory cache, decodes in RGB_565 and center-crops. The 4:3 placeholder
                // drawable is shown while loading and on error.
                RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565)
                        .transform(new CenterCrop()).error(R.drawable.ic_place_holder_4to3)
                        .placeholder(R.drawable.ic_place_holder_4to3).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                RequestBuilder<Bitmap> requestBuilder = Glide.with(this.itemView.getContext()).asBitmap();
                requestBuilder.load(model.getFull_img());
                RadiusImageView offer_iv = this.itemView.findViewById(app.ViewIds.offer_iv);
                requestBuilder.apply(requestOptions).into(offer_iv);
                AppCompatTextView descriptionView = this.itemView.findViewById(app.ViewIds.offer_description);
                StringBuilder sb = new StringBuilder();

                String description;

                String originTitle = model.getOrigin_title();

                // When both titles are non-empty the text is origin, " - ", destination, so BKK
                // and CNX give "BKK - CNX". With only a destination it is that destination alone.
                // An empty or null destination gives " - " whatever the origin is.
                boolean noOrigin = originTitle == null || originTitle.length() == 0;
                if (noOrigin) {
                    String destinationTitle = model.getDestination_title();
                    if (destinationTitle == null || destinationTitle.length() == 0) {
                        description = " - ";
                    } else {
                        description = model.getDestination_title();
                    }
                } else {
                    String destinationTitle = model.getDestination_title();
                    if (destinationTitle == null || destinationTitle.length() == 0) {
                        description = " - ";
                    } else {
                        description = new StringBuilder().append(model.getOrigin_title()).append(" - ").append(model.getDestination_title()).toString();
                    }
                }

                sb.append(description);

                String text = sb.toString();

                descriptionView.setText(text);

            }
        }

        /**
         * Passes the three text views to ViewUtils.invisible and sets offer_iv to the 4:3
         * placeholder drawable.
         */
        public final void showPlaceholder() {
            ViewUtils.invisible((AppCompatTextView) this.itemView.findViewById(app.ViewIds.offer_price));
            ViewUtils.invisible((AppCompatTextView) this.itemView.findViewById(app.ViewIds.offer_price_unit));
            ViewUtils.invisible((AppCompatTextView) this.itemView.findViewById(app.ViewIds.offer_tv));
            ((RadiusImageView) this.itemView.findViewById(app.ViewIds.offer_iv)).setImageResource(R.drawable.ic_place_holder_4to3);
        }

        /**
         * Works the same as showPlaceholder but uses the no-item drawable.
         */
        public final void showNoItem() {
            ViewUtils.invisible((AppCompatTextView) this.itemView.findViewById(app.ViewIds.offer_price));
            ViewUtils.invisible((AppCompatTextView) this.itemView.findViewById(app.ViewIds.offer_price_unit));
            ViewUtils.invisible((AppCompatTextView) this.itemView.findViewById(app.ViewIds.offer_tv));
            ((RadiusImageView) this.itemView.findViewById(app.ViewIds.offer_iv)).setImageResource(R.drawable.ic_no_item_4_to_3);
        }

        public OfferViewHolder(@NotNull View view) {
            super(view);
        }
    }

    /**
     * The given list is stored directly, so later changes to it are seen by position lookups and
     * by getItemCount.
     */
    public OfferAdapter(@NotNull List<HomeOfferModel> list) {
        this.offers = list;
    }
}
