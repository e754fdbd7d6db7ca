/*
 * Binds special highlight cards in a RecyclerView. The card type's ordinal chooses between a
 * placeholder image, a no-item image with its icon and caption shown, or an image loaded from the
 * model's URL. Binding runs in onBindViewHolder and again each time a view attaches, because
 * detaching and recycling clear the image request and null the drawable. Each card is sized at
 * creation from the width passed in. Each holder gets its own HighlightClickListener, which
 * reports taps with the item at the current position.
 */
package app.home.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.util.LiveDataFactory;
import app.util.ViewUtils;
import com.valteno.thaismile.R;
import com.valteno.thaismile.customview.RadiusImageView;
import com.valteno.thaismile.repository.model.responsemodel.banner.SpecialHilightModel;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;


public final class SpecialHighlightAdapter extends RecyclerView.Adapter {
  public List<SpecialHilightModel> items;
  public final OnHighlightClickListener listener;
  /**
   * Reference width in pixels, used to size cards only when the list holds more than one item.
   */
  public final int width;

  public interface OnHighlightClickListener {
    void onHighlightClick(SpecialHilightModel model, int position);
  }

  public SpecialHighlightAdapter(List<SpecialHilightModel> items, OnHighlightClickListener listener, int width) {
    this.items = items;
    this.listener = listener;
    this.width = width;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    HighlightHolder holder = (HighlightHolder) viewHolder;
    // Ordinals 0, 1 and 2 select placeholder, no-item and loaded image; any other ordinal leaves
    // the view as it was.
    switch (items.get(position).getCardType().ordinal()) {
      case 0:
        holder.showPlaceholder();
        break;
      case 1:
        holder.showNoImage();
        break;
      case 2:
        holder.bindHighlight(items.get(position));
        break;
    }
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
    HighlightHolder holder = (HighlightHolder) viewHolder;
    // Repeats the bind because onViewDetachedFromWindow nulled the image, and RecyclerView can
    // reattach a cached view without calling onBindViewHolder again.
    switch (items.get(holder.getAdapterPosition()).getCardType().ordinal()) {
      case 0:
        holder.showPlaceholder();
        break;
      case 1:
        holder.showNoImage();
        break;
      case 2:
        holder.bindHighlight(items.get(holder.getAdapterPosition()));
        break;
    }
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    LiveDataFactory.requestManagerOf(holder.itemView, "holder.itemView")
        .clear((RadiusImageView) holder.itemView.findViewById(ViewIds.img));
    ((RadiusImageView) holder.itemView.findViewById(ViewIds.img))
        .setImageDrawable(null);
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    LiveDataFactory.requestManagerOf(holder.itemView, "holder.itemView")
        .clear((RadiusImageView) holder.itemView.findViewById(ViewIds.img));
    ((RadiusImageView) holder.itemView.findViewById(ViewIds.img))
        .setImageDrawable(null);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    HighlightHolder holder = new HighlightHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_highlight, parent, false));

    // Applies only with two or more items at creation time. For example, width 1000 gives a max
    // width of 820 and a layout width of 880. Holders created while the list has one item keep the
    // layout's own size, even if items grow later.
    if (items.size() > 1) {
      ((ConstraintLayout) holder.itemView.findViewById(ViewIds.layout)).setMaxWidth((int) (this.width * .82));
      ViewGroup.LayoutParams layoutParams = ((ConstraintLayout) holder.itemView.findViewById(ViewIds.layout)).getLayoutParams();
      layoutParams.width = (int) (this.width * .88);
      ((ConstraintLayout) holder.itemView.findViewById(ViewIds.layout)).setLayoutParams(layoutParams);
    }

    // Set once per holder here rather than in bind, since the listener reads the position at click
    // time.
    holder.itemView.setOnClickListener(new HighlightClickListener(this, holder));

    return holder;
  }

  public static final class HighlightHolder extends RecyclerView.ViewHolder {

    public HighlightHolder(View view) {
      super(view);
    }

    /**
     * Hides the no-item icon and caption, then loads the URL as an RGB_565 bitmap with full disk
     * caching and no memory cache. ic_place_holder_1to1 shows while loading and on failure.
     */
    public final void bindHighlight(SpecialHilightModel model) {
      View itemView = this.itemView;
      ViewUtils.gone((AppCompatImageView) itemView.findViewById(ViewIds.tsm_icon));
      ViewUtils.gone((AppCompatTextView) itemView.findViewById(ViewIds.textview));
      RequestOptions requestOptions = new RequestOptions()
          .format(DecodeFormat.PREFER_RGB_565)
          .error(R.drawable.ic_place_holder_1to1)
          .placeholder(R.drawable.ic_place_holder_1to1)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .skipMemoryCache(true);
      RequestBuilder<Bitmap> request = Glide.with(itemView.getContext()).asBitmap();
      request.load(model.getImageURL());
      request.apply(requestOptions)
          .into((RadiusImageView) itemView.findViewById(ViewIds.img));
    }

    /**
     * Shows the icon and caption and sets ic_no_item_1_to_1 directly on img, without going through
     * Glide.
     */
    public final void showNoImage() {
      View itemView = this.itemView;
      ViewUtils.visible((AppCompatImageView) itemView.findViewById(ViewIds.tsm_icon));
      ViewUtils.visible((AppCompatTextView) itemView.findViewById(ViewIds.textview));
      ((RadiusImageView) itemView.findViewById(ViewIds.img)).setImageResource(R.drawable.ic_no_item_1_to_1);
    }

    /**
     * Sets the placeholder resource directly, with the icon and caption hidden, matching
     * bindHighlight's visibility.
     */
    public final void showPlaceholder() {
      View itemView = this.itemView;
      ViewUtils.gone((AppCompatImageView) itemView.findViewById(ViewIds.tsm_icon));
      ViewUtils.gone((AppCompatTextView) itemView.findViewById(ViewIds.textview));
      ((RadiusImageView) itemView.findViewById(ViewIds.img)).setImageResource(R.drawable.ic_place_holder_1to1);
    }
  }
}
