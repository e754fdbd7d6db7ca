/*
 * Lists flight members as clickable cards, each showing the member's first given name and last
 * name. A click listener built from the holder and this adapter is attached once, when each holder
 * is created. The member list is a public, reassignable field, so the item count and the bind both
 * read it at the moment they are called.
 */
package app.ui.adapter;


import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import com.valteno.thaismile.R;
import com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightMemberModel;

import java.util.List;

final public class ShareTargetAdapter extends RecyclerView.Adapter {

    /**
     * Not final and may be null: getItemCount throws on null, while onBindViewHolder then leaves
     * the row unfilled.
     */
    public List<FlightMemberModel> members;

    final public class ShareTargetViewHolder extends RecyclerView.ViewHolder {

        public ShareTargetViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container,
                                                      int viewType) {
        Intrinsics.checkNotNullParameter(container, "container");

        ShareTargetViewHolder holder = new ShareTargetViewHolder(LayoutInflater.
                from(container.getContext()).inflate(
                        R.layout.card_share_target, container, false
                ));
        View itemView = holder.itemView;
        // Attached once per created view. The listener receives the holder and this adapter rather
        // than a fixed position, because a holder is rebound to other positions as it is recycled.
        itemView.setOnClickListener(new MemberSelectListener(holder, this));
        return holder;
    }

    @Override
    public int getItemCount() {
        Intrinsics.checkNotNull(members);
        return members.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder,
                                 int position) {
        ShareTargetViewHolder holder = (ShareTargetViewHolder) _holder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Read once into a local so that the null check and the lookup use the same list, even if
        // the field is reassigned in between.
        List<FlightMemberModel> holdMembers = this.members;
        if (holdMembers != null) {
            FlightMemberModel model = holdMembers.get(position);
            Intrinsics.checkNotNullParameter(model, "model");
            View itemView = holder.itemView;

            // Same display rule as the passenger list: "Anna Maria" and "Lee" become "Anna Lee". A
            // null first name throws at the check below.
            String firstName = model.getFirstName();
            Intrinsics.checkNotNull(firstName);
            // only the first given name is shown
            ((AppCompatTextView)
                    (itemView.findViewById(ViewIds.name_tv))
            ).setText(
                    (String) StringsKt.split(firstName, new String[]{" "},
                            false, 0
                    ).get(0) + ' ' + model.getLastName());
        }
    }

    /**
     * No null check is done here; a null list is accepted, and each method handles it as noted on
     * the field.
     */
    public ShareTargetAdapter(List<FlightMemberModel> members) {
        this.members = members;
    }
}
