/*
 * Binds paged notification items to card_noti rows for a RecyclerView. Items arrive through the
 * paging library, which compares lists with DIFF_CALLBACK. onBindViewHolder fills the title, text,
 * formatted send time and read-state background, then loads the icon with Glide and tints it by
 * read state, with getTagIcon picking the placeholder and error drawable. Each row gets a
 * NotiClickListener that looks up its item when tapped. MarkReadCallback reads the public retry
 * field after a mark-read reply.
 */
package app.notification.list;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.valteno.thaismile.R;
import com.valteno.thaismile.repository.model.responsemodel.NotiRelateModel.SingleNotiLang;
import com.valteno.thaismile.repository.model.responsemodel.NotiRelateModel.SingleNotiModel;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.ViewIds;
import app.core.LocaleUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import kotlin.text.StringsKt;
import app.util.ViewUtils;
import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;

public final class NotiAdapter extends PagedListAdapter<SingleNotiModel, RecyclerView.ViewHolder> {
    /**
     * May be null; MarkReadCallback checks for null before invoking it.
     */
    public Function0<Unit> retry;
    public static final DiffUtil.ItemCallback<SingleNotiModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<SingleNotiModel>() {
        @Override
        public boolean areContentsTheSame(SingleNotiModel oldItem, SingleNotiModel newItem) {
            // Uses the model's equals, with null handling, to decide whether a bound row needs
            // rebinding.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(SingleNotiModel oldItem, SingleNotiModel newItem) {
            // Read state is part of item identity here, so when an item turns from unread to read
            // the diff treats it as a different item rather than a changed one.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId()) && oldItem.isRead() == newItem.isRead();
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NotiViewHolder holder = (NotiViewHolder) viewHolder;
        SingleNotiModel model = (SingleNotiModel) getItem(position);
        // getItem can return null for a placeholder that is not loaded yet; nothing is set on the
        // row in that case.
        if (model != null) {
            View itemView = holder.itemView;
            SingleNotiLang modelWithLangV2 = model.getModelWithLangV2();
            TextView titleView = (AppCompatTextView) itemView.findViewById(ViewIds.noti_title);
            titleView.setText(modelWithLangV2.getTitle());
            TextView contentView = (AppCompatTextView) itemView.findViewById(ViewIds.noti_content);
            contentView.setText(modelWithLangV2.getDescription());

            // A null timeSend or one not in yyyy-MM-dd HH:mm:ss form lands in the catch, and the
            // time text and icon are cleared.
            try {
                ViewUtils.visible((AppCompatImageView) itemView.findViewById(ViewIds.time_iv));
                TextView timeView = (AppCompatTextView) itemView.findViewById(ViewIds.time_tv);
                String timeSend = modelWithLangV2.getTimeSend();
                Intrinsics.checkNotNull(timeSend);
                // Converts the server's yyyy-MM-dd HH:mm:ss text to dd MMM yyyy, HH.mm, then
                // appends a space and the localized time-unit string taken from the locale-wrapped
                // context's resources.
                timeView.setText(ViewUtils.formatDate(ViewUtils.parseDate(timeSend, "yyyy-MM-dd HH:mm:ss"), "dd MMM yyyy, HH.mm") + ' ' + LocaleUtil.attachBaseContext(itemView.getContext()).getResources().getString(R.string.notification_detail_timeunit));
            } catch (Exception e) {
                ((AppCompatTextView) itemView.findViewById(ViewIds.time_tv)).setText("");
                AppCompatImageView timeIcon = (AppCompatImageView) itemView.findViewById(ViewIds.time_iv);
                ViewUtils.invisible(timeIcon);
            }

            // The background follows the item's own isRead, while the icon tint below follows the
            // language model's isRead. A value of 0 gives the light grey background and any other
            // value gives white.
            SingleNotiModel current = (SingleNotiModel) getItem(position);
            Intrinsics.checkNotNull(current);
            if (current.isRead() == 0) {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.extremely_light_grey));
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            }

            String iconURL = modelWithLangV2.getIconURL();
            int isReadTemp = modelWithLangV2.isRead();
            ImageView iconView = (AppCompatImageView) itemView.findViewById(ViewIds.noti_iv);
            Context context = itemView.getContext();
            String contentType = modelWithLangV2.getContent_type();
            // Only a non-null iconURL passing the StringsKt.isBlank check loads an image and sets a tint.
            if (iconURL != null && !StringsKt.isBlank(iconURL)) {
                // getTagIcon is passed to both error and placeholder, so both use the icon for the current read
                // state and content type.
                RequestOptions requestOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565).skipMemoryCache(true)
                        .transform(new CenterCrop(),
                        new RoundedCorners((int) context.getResources().getDimension(R.dimen.corner_radius)))
                        .error(getTagIcon(isReadTemp, contentType)).placeholder(getTagIcon(isReadTemp, contentType));
                // Glide loads asynchronously into iconView, and the tint set right after is a
                // view-level setting, so it also applies to the placeholder shown while loading.
                Glide.with(context).asBitmap().load(iconURL).apply(requestOptions).into(iconView);
                // An isRead of 1 tints with login_button_color and any other value with orange.
                // API 21 and up use an image tint list, older versions a MULTIPLY color filter.
                if (isReadTemp == 1) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        iconView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.login_button_color)));
                    } else {
                        iconView.setColorFilter(ContextCompat.getColor(context, R.color.login_button_color), PorterDuff.Mode.MULTIPLY);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 21) {
                        iconView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange)));
                    } else {
                        iconView.setColorFilter(ContextCompat.getColor(context, R.color.orange), PorterDuff.Mode.MULTIPLY);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching to parent, because RecyclerView attaches it
        // itself.
        NotiViewHolder holder = new NotiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_noti, parent, false));
        // There is one listener per holder. It looks up the position when tapped, so it stays
        // correct after the holder is rebound to another item.
        holder.itemView.setOnClickListener(new NotiClickListener(holder, this));
        return holder;
    }

    /**
     * No work is done when a row attaches to or detaches from the window.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    /**
     * DIFF_CALLBACK is handed to the paging adapter for list comparison.
     */
    public NotiAdapter(Function0<Unit> retry) {
        super(DIFF_CALLBACK);
    }

    public final class NotiViewHolder extends RecyclerView.ViewHolder {
        public NotiViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Chooses the placeholder and error drawable for a row. isRead 0 gives the active set, 1 gives
     * the inactive set, and any other value gives the active tag icon whatever the type.
     */
    public final int getTagIcon(int isRead, String contentType) {
        int result;
        if (isRead == 0) {
            if (contentType != null) {
                // The hashCode comparison only narrows the choice, and equals must also match. A
                // contentType with no match, or a null one, falls through to the info icon.
                int hash = contentType.hashCode();
                if (hash != -1577388367) {
                    if (hash == -139919088 && contentType.equals("campaign")) {
                        return R.drawable.ic_noti_fly_active;
                    }
                } else if (contentType.equals("privilege")) {
                    return R.drawable.ic_noti_tag_active;
                }
            }

            return R.drawable.ic_noti_info_active;
        } else if (isRead != 1) {
            return R.drawable.ic_noti_tag_active;
        } else {
            if (contentType != null) {
                result = contentType.hashCode();
                if (result != -1577388367) {
                    if (result == -139919088 && contentType.equals("campaign")) {
                        return R.drawable.ic_noti_fly_inactive;
                    }
                } else if (contentType.equals("privilege")) {
                    return R.drawable.ic_noti_tag_inactive;
                }
            }

            return R.drawable.ic_noti_info_inactive;
        }
    }
}
