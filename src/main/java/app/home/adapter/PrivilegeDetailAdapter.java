package app.home.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import com.valteno.thaismile.R;

import java.util.List;

public final class PrivilegeDetailAdapter extends RecyclerView.g {
  public List<String> items;

  /**
   * Bit 0 of {@code defaults} replaces {@code items} with a list holding one empty string.
   */
  public PrivilegeDetailAdapter(List<String> items, int defaults) {
    // Only bit 0 matters. For example, defaults 1 gives a list of size 1, so exactly one card is
    // shown.
    if ((defaults & 1) != 0) {
      items = q0.i.b.a(new String[]{""});
    }
    this.items = items;
  }

  @Override
  public void d(RecyclerView.d0 holder, int position) {
    // Every item is loaded as given, and placeholder_4_3 shows while loading or on error.
    String url = items.get(position);
    View itemView = holder.a_4;
    s.f.a.q.f requestOptions = new s.f.a.q.f()
        .q(true)
        .g(s.f.a.m.b.PREFER_RGB_565)
        .s(new s.f.a.m.p.b.g(), true)
        .e(R.drawable.placeholder_4_3)
        .k(R.drawable.placeholder_4_3);
    s.f.a.h<Bitmap> request = s.f.a.c.e(itemView.getContext()).d();
    // the url itself is the request's model
    request.J = url;
    request.M = true;
    request.a(requestOptions)
        .z((AppCompatImageView) itemView.findViewById(ViewIds.img));
  }

  @Override
  public RecyclerView.d0 e(ViewGroup parent, int viewType) {
    return new PrivilegeImageHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.card_privilege_detail_image, parent, false)
    );
  }

  @Override
  public int a() {
    return items.size();
  }

  /**
   * Holds no fields. Binding finds the image view through itemView each time.
   */
  public final class PrivilegeImageHolder extends RecyclerView.d0 {
    public PrivilegeImageHolder(View view) {
      super(view);
    }
  }
}
