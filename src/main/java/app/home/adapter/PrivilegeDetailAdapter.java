/*
 * Shows one image card for each string in items, treating each string as an image URL that Glide
 * loads into the card's img view. The holder adds no state, so binding works directly on its
 * itemView. The list changes only through the public field.
 */
package app.home.adapter;


import kotlin.collections.CollectionsKt;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import com.valteno.thaismile.R;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

public final class PrivilegeDetailAdapter extends RecyclerView.Adapter {
  public List<String> items;

  /**
   * Bit 0 of {@code defaults} replaces {@code items} with a list holding one empty string.
   */
  public PrivilegeDetailAdapter(List<String> items, int defaults) {
    // Only bit 0 matters, so defaults 1 and 3 both replace the passed list.
    if ((defaults & 1) != 0) {
      items = CollectionsKt.arrayListOf(new String[]{""});
    }
    this.items = items;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Each row loads a center-cropped RGB_565 bitmap, skipping the memory cache. placeholder_4_3
    // shows while loading and on failure.
    String url = items.get(position);
    View itemView = holder.itemView;
    RequestOptions requestOptions = new RequestOptions()
        .skipMemoryCache(true)
        .format(DecodeFormat.PREFER_RGB_565)
        .transform(new CenterCrop())
        .error(R.drawable.placeholder_4_3)
        .placeholder(R.drawable.placeholder_4_3);
    RequestBuilder<Bitmap> request = Glide.with(itemView.getContext()).asBitmap();
    // the url itself is the request's model
    request.load(url);
    request.apply(requestOptions)
        .into((AppCompatImageView) itemView.findViewById(ViewIds.img));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new PrivilegeImageHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.card_privilege_detail_image, parent, false)
    );
  }

  @Override
  public int getItemCount() {
    // With the default list this is 1, so a single image card appears.
    return items.size();
  }

  public final class PrivilegeImageHolder extends RecyclerView.ViewHolder {
    public PrivilegeImageHolder(View view) {
      super(view);
    }
  }
}
