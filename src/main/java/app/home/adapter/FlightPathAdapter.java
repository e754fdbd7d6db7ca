/*
 * Binds home offer cards into a RecyclerView. Each card's image, price, currency and
 * origin-destination route come from a HomeOfferModel, and a tap reports the model and the current
 * adapter position to OnOfferClickListener. The card type's ordinal first picks an extra image
 * load: ordinal 0 loads a placeholder and ordinal 1 a no-item graphic. The regular offer binding
 * then runs for every row. Whenever a view detaches or is recycled, its image request is cleared
 * and its drawable dropped.
 */
package app.home.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.util.LiveDataFactory;
import app.util.ViewUtils;
import com.valteno.thaismile.R;
import com.valteno.thaismile.customview.RadiusImageView;
import com.valteno.thaismile.repository.model.responsemodel.banner.HomeOfferModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;


public final class FlightPathAdapter extends RecyclerView.Adapter {
  /**
   * Not final so setItems can replace it; every count and bind reads this list, so it must not be
   * null.
   */
  public List<HomeOfferModel> items;
  public final OnOfferClickListener listener;

  /**
   * Bit 0 of {@code defaults} replaces {@code items} with an empty list.
   */
  public FlightPathAdapter(List<HomeOfferModel> items, OnOfferClickListener listener, int defaults) {
    // Only the lowest bit is tested, so defaults 3 also yields the empty list and defaults 2 keeps
    // the given items.
    if ((defaults & 1) != 0) {
      items = new ArrayList<>();
    }
    this.items = items;
    this.listener = listener;
  }

  public interface OnOfferClickListener {
    void onOfferClick(HomeOfferModel model, int position);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    OfferHolder holder = (OfferHolder) viewHolder;
    // Branches on the enum ordinal, so reordering the card type's constants changes which branch
    // runs; any ordinal above 2 gets only the shared binding below.
    switch (items.get(position).getCardType().ordinal()) {
      case 0: {
        View itemView = holder.itemView;
        RequestOptions requestOptions = new RequestOptions()
            .transform(new CenterCrop(), new RoundedCorners((int) itemView.getResources().getDimension(R.dimen.corner_radius)))
            .error(R.drawable.ic_place_holder_4to3)
            .placeholder(R.drawable.ic_place_holder_4to3);
        // The two-argument getDrawable with a theme needs API 21; older devices use the
        // one-argument form.
        Drawable drawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            ? itemView.getResources().getDrawable(R.drawable.placeholder_4_3, null)
            : itemView.getResources().getDrawable(R.drawable.placeholder_4_3);
        RequestBuilder<Bitmap> shape = Glide.with(itemView.getContext()).asBitmap();
        // the drawable itself is the request's model
        shape.load(drawable);
        // Disk caching is switched off for this resource-backed bitmap. The rounded-corner radius
        // is the dimension resource truncated to whole pixels.
        shape.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .apply(requestOptions)
            .into((RadiusImageView) itemView.findViewById(ViewIds.img));
        break;
      }
      case 1: {
        View itemView = holder.itemView;
        // Same as the placeholder branch, but it decodes to RGB_565, which drops alpha and uses 2
        // bytes per pixel instead of 4, and it also skips the memory cache.
        RequestOptions requestOptions = new RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)
            .transform(new CenterCrop(), new RoundedCorners((int) itemView.getResources().getDimension(R.dimen.corner_radius)))
            .error(R.drawable.ic_place_holder_4to3)
            .placeholder(R.drawable.ic_place_holder_4to3);
        Drawable drawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            ? itemView.getResources().getDrawable(R.drawable.ic_no_item_4_to_3, null)
            : itemView.getResources().getDrawable(R.drawable.ic_no_item_4_to_3);
        RequestBuilder<Bitmap> shape = Glide.with(itemView.getContext()).asBitmap();
        // the drawable itself is the request's model
        shape.load(drawable);
        shape.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .apply(requestOptions)
            .skipMemoryCache(true)
            .into((RadiusImageView) itemView.findViewById(ViewIds.img));
        break;
      }
      case 2:
        holder.bindOffer(items.get(position));
        break;
    }
    // Runs for every card type after the switch, so the offer image request is the last one issued
    // on img for each row.
    holder.bindOffer(items.get(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_flight_path, parent, false);
    OfferHolder holder = new OfferHolder(view);
    // Caps the card at 67% of the screen in each direction. For example, a 1080x1920 display gives
    // a max width of 723 and a max height of 1286 pixels after truncation.
    DisplayMetrics displayMetrics = holder.itemView.getContext().getResources().getDisplayMetrics();
    int height  = displayMetrics.heightPixels;
    int width   = displayMetrics.widthPixels;

    ((ConstraintLayout) holder.itemView.findViewById(ViewIds.layout)).setMaxWidth((int) (width * .67));
    ((ConstraintLayout) holder.itemView.findViewById(ViewIds.layout)).setMaxHeight((int) (height * .67));

    return holder;
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    // Clears the image request on img and nulls its drawable, so a detached card holds no bitmap
    // and shows nothing stale when it is reused.
    LiveDataFactory.requestManagerOf(holder.itemView, "holder.itemView")
        .clear((RadiusImageView) holder.itemView.findViewById(ViewIds.img));
    ((RadiusImageView) holder.itemView.findViewById(ViewIds.img))
        .setImageDrawable(null);
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    // Same cleanup as detaching, for holders handed back to the recycled pool.
    LiveDataFactory.requestManagerOf(holder.itemView, "holder.itemView")
        .clear((RadiusImageView) holder.itemView.findViewById(ViewIds.img));
    ((RadiusImageView) holder.itemView.findViewById(ViewIds.img))
        .setImageDrawable(null);
  }

  public void setItems(List<HomeOfferModel> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public final class OfferHolder extends RecyclerView.ViewHolder {
    public OfferHolder(View view) {
      super(view);
    }

    /**
     * Loads full_img as a center-cropped, rounded RGB_565 bitmap without memory caching, showing
     * placeholder_rectangle while loading and on failure.
     */
    public final void bindOffer(HomeOfferModel model) {
      View itemView = this.itemView;
      RequestOptions requestOptions = new RequestOptions()
          .format(DecodeFormat.PREFER_RGB_565)
          .skipMemoryCache(true)
          .transform(new CenterCrop(), new RoundedCorners((int) itemView.getResources().getDimension(R.dimen.corner_radius)))
          .error(R.drawable.placeholder_rectangle)
          .placeholder(R.drawable.placeholder_rectangle);
      RequestBuilder<Bitmap> request = Glide.with(itemView.getContext()).asBitmap();
      request.load(model.getFull_img());
      request.apply(requestOptions)
          .into((RadiusImageView) itemView.findViewById(ViewIds.img));
      ViewUtils.setPrice((AppCompatTextView) itemView.findViewById(ViewIds.price), model.getPrice());
      ((AppCompatTextView) itemView.findViewById(ViewIds.price_unit)).setText(model.getPrice_currency());

      String originTitle = model.getOrigin_title();
      // A null origin title throws NullPointerException here, after the image and price are
      // already set but before the route text.
      Objects.requireNonNull(originTitle);
      ((AppCompatTextView) itemView.findViewById(ViewIds.place)).setText(originTitle + " - " + model.getDestination_title());

      // The position is read at click time, so it reflects moves since binding, while the model is
      // the one captured at bind time.
      this.itemView.setOnClickListener(v -> listener.onOfferClick(model, OfferHolder.this.getAdapterPosition()));
    }
  }
}
