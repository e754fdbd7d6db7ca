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

import s.f.a.m.n.k;

/**
 * Highlight cards. width is a pixel size from the caller and only shapes cards when the list has
 * more than one item.
 */
public final class SpecialHighlightAdapter extends RecyclerView.g {
  public List<SpecialHilightModel> items;
  public final OnHighlightClickListener listener;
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
  public void d(RecyclerView.d0 viewHolder, int position) {
    HighlightHolder holder = (HighlightHolder) viewHolder;
    // Ordinal 0 shows the placeholder, 1 shows the no-image icon and text, and 2 loads the image.
    // Other ordinals leave whatever the view last showed.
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
  public void f(RecyclerView.d0 viewHolder) {
    HighlightHolder holder = (HighlightHolder) viewHolder;
    // Same dispatch as d(), but the position comes from the holder's e() rather than a parameter.
    switch (items.get(holder.e()).getCardType().ordinal()) {
      case 0:
        holder.showPlaceholder();
        break;
      case 1:
        holder.showNoImage();
        break;
      case 2:
        holder.bindHighlight(items.get(holder.e()));
        break;
    }
  }

  @Override
  public void g(RecyclerView.d0 holder) {
    LiveDataFactory.requestManagerOf(holder.a_4, "holder.itemView")
        .j((RadiusImageView) holder.a_4.findViewById(ViewIds.img));
    ((RadiusImageView) holder.a_4.findViewById(ViewIds.img))
        .setImageDrawable(null);
  }

  @Override
  public void h(RecyclerView.d0 holder) {
    LiveDataFactory.requestManagerOf(holder.a_4, "holder.itemView")
        .j((RadiusImageView) holder.a_4.findViewById(ViewIds.img));
    ((RadiusImageView) holder.a_4.findViewById(ViewIds.img))
        .setImageDrawable(null);
  }

  @Override
  public int a() {
    return items.size();
  }

  @Override
  public RecyclerView.d0 e(ViewGroup parent, int viewType) {
    HighlightHolder holder = new HighlightHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_highlight, parent, false));

    // This is decided per holder at creation time. Holders made while the list held one item keep
    // the layout's own size even after the list grows. With width 1000, max width is 820 and the
    // layout width is 880.
    if (items.size() > 1) {
      ((ConstraintLayout) holder.a_4.findViewById(ViewIds.layout)).setMaxWidth((int) (this.width * .82));
      ViewGroup.LayoutParams layoutParams = ((ConstraintLayout) holder.a_4.findViewById(ViewIds.layout)).getLayoutParams();
      layoutParams.width = (int) (this.width * .88);
      ((ConstraintLayout) holder.a_4.findViewById(ViewIds.layout)).setLayoutParams(layoutParams);
    }

    // One listener per holder, built once. It looks up the item only when tapped, so reuse doesn't
    // need a new listener.
    holder.a_4.setOnClickListener(new HighlightClickListener(this, holder));

    return holder;
  }

  public static final class HighlightHolder extends RecyclerView.d0 {

    public HighlightHolder(View view) {
      super(view);
    }

    /**
     * Hides the icon and text that showNoImage may have left visible on a reused view.
     */
    public final void bindHighlight(SpecialHilightModel model) {
      View itemView = this.a_4;
      ViewUtils.hide((AppCompatImageView) itemView.findViewById(ViewIds.tsm_icon));
      ViewUtils.hide((AppCompatTextView) itemView.findViewById(ViewIds.textview));
      s.f.a.q.f requestOptions = new s.f.a.q.f()
          .g(s.f.a.m.b.PREFER_RGB_565)
          .e(R.drawable.ic_place_holder_1to1)
          .k(R.drawable.ic_place_holder_1to1)
          .d(k.d)
          .q(true);
      s.f.a.h<Bitmap> request = s.f.a.c.e(itemView.getContext()).d();
      request.B(model.getImageURL());
      request.a(requestOptions)
          .z((RadiusImageView) itemView.findViewById(ViewIds.img));
    }

    /**
     * Sets the resource directly with no image request.
     */
    public final void showNoImage() {
      View itemView = this.a_4;
      ViewUtils.show((AppCompatImageView) itemView.findViewById(ViewIds.tsm_icon));
      ViewUtils.show((AppCompatTextView) itemView.findViewById(ViewIds.textview));
      ((RadiusImageView) itemView.findViewById(ViewIds.img)).setImageResource(R.drawable.ic_no_item_1_to_1);
    }

    public final void showPlaceholder() {
      View itemView = this.a_4;
      ViewUtils.hide((AppCompatImageView) itemView.findViewById(ViewIds.tsm_icon));
      ViewUtils.hide((AppCompatTextView) itemView.findViewById(ViewIds.textview));
      ((RadiusImageView) itemView.findViewById(ViewIds.img)).setImageResource(R.drawable.ic_place_holder_1to1);
    }
  }
}
