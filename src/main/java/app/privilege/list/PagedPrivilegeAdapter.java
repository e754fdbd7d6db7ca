/*
 * Feeds a paged privilege list into a RecyclerView with two view types, chosen per row by its id.
 * The filter row becomes a FilterWidget whose button callbacks forward to PrivilegeListener. Every
 * other row inflates card_privilege and binds through PrivilegeAdapter's view holder. Paging diffs
 * each new list by id and then by equals, so only rows that differ are rebound.
 */
package app.privilege.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valteno.thaismile.R;
import com.valteno.thaismile.customview.privilege.FilterWidget;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeTypeModel;

import java.util.List;

import app.core.LocaleUtil;

/**
 * The paged privilege list: the row with id "-1" is the type filter, every other row a
 * privilege card. The filter's four buttons (dining, accommodation, activities, shopping) call
 * onFilterReset, One, Two and Three.
 */
public final class PagedPrivilegeAdapter extends PagedListAdapter<PrivilegeDetailModel, RecyclerView.ViewHolder> {
    /**
     * These are the view type constants; getItemViewType returns FILTER only for a loaded row
     * whose id is "-1".
     */
    private static final int FILTER = 0;
    private static final int CARD = 1;

    public interface PrivilegeListener {
        void onFilterReset();

        void onFilterOne();

        void onFilterTwo();

        void onFilterThree();

        void onItemClick(PrivilegeDetailModel item, int position);
    }

    public final PrivilegeListener listener;
    public final boolean isNearby;
    /**
     * These are the filter row's type labels. A null list, or one with fewer than four entries,
     * leaves the widget's own text.
     */
    public final List<PrivilegeTypeModel> types;

    public PagedPrivilegeAdapter(PrivilegeListener listener, boolean isNearby, List<PrivilegeTypeModel> types, int selected, int width, int mask) {
        // Rows match when the old id, turned into a string, equals the new id. A matching row is
        // rebound only when equals reports a change.
        super(new DiffUtil.ItemCallback<PrivilegeDetailModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull PrivilegeDetailModel oldItem, @NonNull PrivilegeDetailModel newItem) {
                return String.valueOf(oldItem.getId()).equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull PrivilegeDetailModel oldItem, @NonNull PrivilegeDetailModel newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.listener = listener;
        this.isNearby = isNearby;
        this.types = types;
    }

    @Override
    public int getItemViewType(int position) {
        PrivilegeDetailModel item = getItem(position);
        // A row whose page is not yet loaded returns null from getItem and counts as a card.
        // onBindViewHolder leaves that card unbound until its page arrives.
        return item != null && "-1".equals(item.getId()) ? FILTER : CARD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FILTER) {
            // The widget is built in code with no attribute set. Its listener is set once per
            // holder, so a recycled filter holder keeps forwarding to the same PrivilegeListener.
            FilterWidget filter = new FilterWidget(parent.getContext(), null);
            filter.setListener(new FilterWidget.FilterListener() {
                @Override
                public void onFoodSelected() {
                    listener.onFilterReset();
                }

                @Override
                public void onHotelSelected() {
                    listener.onFilterOne();
                }

                @Override
                public void onActivitySelected() {
                    listener.onFilterTwo();
                }

                @Override
                public void onShopSelected() {
                    listener.onFilterThree();
                }
            });
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(filter) {
            };
        }
        return new PrivilegeAdapter.PrivilegeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_privilege, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PrivilegeDetailModel item = getItem(position);
        // The bind path follows the holder's view class, matching how onCreateViewHolder built it,
        // rather than the row's id.
        if (holder.itemView instanceof FilterWidget) {
            if (types != null && types.size() >= 4) {
                ((FilterWidget) holder.itemView).setText(types);
            }
        } else if (item != null) {
            ((PrivilegeAdapter.PrivilegeViewHolder) holder).bind(item, LocaleUtil.attachBaseContext(holder.itemView.getContext()).getResources(),
                    (model, index) -> listener.onItemClick(model, index));
        }
    }
}
