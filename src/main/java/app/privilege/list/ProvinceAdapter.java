/*
 * Lists provinces as text rows inflated from card_province, whose root must be a TextView because
 * binding casts it. Each tap reports the tapped model and its position to ProvinceSelectListener.
 */
package app.privilege.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valteno.thaismile.R;
import com.valteno.thaismile.repository.model.responsemodel.promotion.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The province and business suggestions under the search field; a tap selects one.
 */
public final class ProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ProvinceSelectListener {
        void onProvinceSelected(ProvinceModel item, int position);
    }

    public final List<ProvinceModel> items;
    public final ProvinceSelectListener listener;

    public ProvinceAdapter(List<ProvinceModel> items, ProvinceSelectListener listener, int mask) {
        // A null list becomes an empty one, so counting and binding never touch null. A given list
        // is kept by reference, so later changes to it show after a notify call.
        this.items = items != null ? items : new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_province, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProvinceModel item = items.get(position);
        ((TextView) holder.itemView).setText(item.getName());
        // The position is read when the tap happens, not at bind time, so a row that moved since
        // binding reports its current item and index.
        holder.itemView.setOnClickListener(view -> listener.onProvinceSelected(items.get(holder.getAdapterPosition()), holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
