/*
 * Shows a list of PrivilegeDetailModel items as card_privilege cards, and picks one of three looks
 * for each item from its card type ordinal: a placeholder, a "no item" card or a full privilege
 * card. onCreateViewHolder wraps the parent's context with LocaleUtil and stores that context and
 * its resources in fields, and bind later uses those resources for the distance unit string. The
 * thumbnail loads through Glide into the RadiusImageView. When a holder is detached or recycled,
 * its request is cleared and its drawable reset, and when it is attached again it is bound again,
 * which restarts the load. A click calls OnItemClickListener with the bound model and the holder's
 * adapter position.
 */
package app.privilege.list;

import android.util.TypedValue;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.core.LocaleUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valteno.thaismile.R;
import com.valteno.thaismile.customview.RadiusImageView;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util.ViewUtils;
import app.util.LiveDataFactory;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class PrivilegeAdapter extends RecyclerView.Adapter<PrivilegeAdapter.PrivilegeViewHolder> {
    /**
     * Every bind and attach reads this list by position. Its size also decides whether a card is
     * narrowed, but that check runs only when a new holder is created, so a later change in size
     * does not resize holders that already exist.
     */
    @NotNull
    public List<PrivilegeDetailModel> items;
    public final OnItemClickListener clickListener;
    /**
     * The base width for the card sizes in onCreateViewHolder. For example, 1080 gives a max width
     * of 885 (from 885.6) and a layout width of 950 (from 950.4), because both casts truncate.
     */
    public final int screenWidth;
    /**
     * Both this field and resources start null and are overwritten each time a holder is created.
     */
    public Context context;
    public Resources resources;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Only ordinals 0, 1 and 2 are handled, and any other card type leaves the holder showing
     * whatever it last displayed.
     */
    @Override
    public void onBindViewHolder(@NotNull PrivilegeViewHolder holder, int position) {
        // card type ordinal: 0 placeholder, 1 no item, 2 privilege
        switch (this.items.get(position).getCardType().ordinal()) {
            case 0:
                holder.showPlaceholder();
                break;
            case 1:
                holder.showNoItem();
                break;
            case 2:
                // The resources passed here are the locale-wrapped ones cached in
                // onCreateViewHolder, so the distance unit follows LocaleUtil's locale and not the
                // parent's.
                holder.bind(this.items.get(position), this.resources, this.clickListener);
                break;
        }
    }

    @NotNull
    @Override
    public PrivilegeViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Context context;
        // attachToRoot is false because RecyclerView adds the item view itself, but passing parent
        // still gives the root layout params that match the parent.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.card_privilege, parent, false);
        PrivilegeViewHolder viewHolder = new PrivilegeViewHolder(view);
        Context parentContext = parent.getContext();
        // This runs on every creation, so the cached context and resources always come from the
        // most recent parent.
        context = LocaleUtil.attachBaseContext(parentContext);
        this.context = context;
        this.resources = context.getResources();
        // Cards are narrowed only when the list holds more than one item, so a single entry keeps
        // the width set by its layout.
        if (this.items.size() > 1) {
            View itemView = viewHolder.itemView;
            ConstraintLayout layout = (ConstraintLayout) itemView.findViewById(ViewIds.layout);
            layout.setMaxWidth((int) ((double) this.screenWidth * 0.82d));
            View itemView2 = viewHolder.itemView;
            // The width is changed on the existing params object and then assigned back with
            // setLayoutParams, which makes the view request a new layout with the new width.
            ViewGroup.LayoutParams params = ((ConstraintLayout) itemView2.findViewById(ViewIds.layout)).getLayoutParams();
            params.width = (int) (((double) this.screenWidth) * 0.88);
            View itemView3 = viewHolder.itemView;
            ((ConstraintLayout) itemView3.findViewById(ViewIds.layout)).setLayoutParams(params);
        }
        return viewHolder;
    }

    // binds the card again for the holder's current position
    @Override
    public void onViewAttachedToWindow(@NotNull PrivilegeViewHolder holder) {
        switch (this.items.get(holder.getAdapterPosition()).getCardType().ordinal()) {
            case 0:
                holder.showPlaceholder();
                break;
            case 1:
                holder.showNoItem();
                break;
            case 2:
                // Binding again here restarts the image request that onViewDetachedFromWindow
                // cleared. The position is the holder's current adapter position, not the one it
                // was bound with.
                holder.bind(this.items.get(holder.getAdapterPosition()), this.resources, this.clickListener);
                break;
        }
    }

    // cancels the image load and clears the image
    @Override
    public void onViewDetachedFromWindow(@NotNull PrivilegeViewHolder holder) {
        // Clearing through the RequestManager cancels a pending load on this image view, so a late
        // result cannot land in a view that now shows another item.
        RequestManager requestManager = LiveDataFactory.requestManagerOf(holder.itemView, "holder.itemView");
        View itemView = holder.itemView;
        requestManager.clear((RadiusImageView) itemView.findViewById(ViewIds.img));
        View itemView2 = holder.itemView;
        ((RadiusImageView) itemView2.findViewById(ViewIds.img)).setImageDrawable(null);
    }

    // cancels the image load and clears the image
    @Override
    public void onViewRecycled(@NotNull PrivilegeViewHolder holder) {
        // This is the same cleanup as on detach, run when the holder goes to the recycled pool, so
        // a reused holder starts with no image until it is bound again.
        RequestManager requestManager = LiveDataFactory.requestManagerOf(holder.itemView, "holder.itemView");
        View itemView = holder.itemView;
        requestManager.clear((RadiusImageView) itemView.findViewById(ViewIds.img));
        View itemView2 = holder.itemView;
        ((RadiusImageView) itemView2.findViewById(ViewIds.img)).setImageDrawable(null);
    }

    /**
     * context and resources are not set here; they get their values only when the first holder is
     * created.
     */
    public PrivilegeAdapter(@NotNull List<PrivilegeDetailModel> items, @NotNull OnItemClickListener listener, int screenWidth) {
        this.items = items;
        this.clickListener = listener;
        this.screenWidth = screenWidth;
    }

    /**
     * Receives the clicked model together with the holder's adapter position read at the moment of
     * the click.
     */
    public interface OnItemClickListener {
        void onItemClick(PrivilegeDetailModel privilegeDetailModel, int i);
    }

    public static final class PrivilegeViewHolder extends RecyclerView.ViewHolder {
        public PrivilegeViewHolder(@NotNull View view) {
            super(view);
        }

        /**
         * Hides the "no item" icon and text, starts the thumbnail load, and fills in the title,
         * address, privilege title and distance. It then sets the discount pin for the discount
         * type, shows the shadow and replaces the click listener. A holder shown by showNoItem or
         * showPlaceholder is fully switched back this way.
         */
        public final void bind(@NotNull PrivilegeDetailModel model, Resources resources, OnItemClickListener listener) {
            View item = this.itemView;
            AppCompatImageView tsm_icon = (AppCompatImageView) item.findViewById(ViewIds.tsm_icon);
            ViewUtils.invisible(tsm_icon);
            AppCompatTextView textview = (AppCompatTextView) item.findViewById(ViewIds.textview);
            ViewUtils.invisible(textview);
            // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888. The image is
            // center-cropped first and then its corners are rounded by corner_radius, which the
            // int cast truncates. skipMemoryCache(true) means each rebind on attach decodes again
            // from the disk cache or the network.
            RequestOptions requestOptions = (RequestOptions) new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .transform(new CenterCrop(), new RoundedCorners((int) item.getResources().getDimension(R.dimen.corner_radius)))
                    .error(R.drawable.placeholder_rectangle)
                    .placeholder(R.drawable.placeholder_rectangle)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(true);
            RequestOptions roundedOptions = (RequestOptions) requestOptions;
            // Glide.with on the item's context ties the request to that context's lifecycle.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(
                    item.getContext())
                    .asBitmap();
            requestBuilder.load(model.getThumb_image().getUrl());
            RequestBuilder<Bitmap> load = requestBuilder.apply(roundedOptions);
            ImageView imgView = (RadiusImageView) item.findViewById(ViewIds.img);
            load.into(imgView);
            TextView title = (AppCompatTextView) item.findViewById(ViewIds.title);
            title.setText(model.office_name());
            TextView name = (AppCompatTextView) item.findViewById(ViewIds.name);
            name.setText(model.getSimpleAddress());
            TextView place = (AppCompatTextView) item.findViewById(ViewIds.place);
            place.setText(model.privilege_title());
            TextView distance = (AppCompatTextView) item.findViewById(ViewIds.distance);
            // When getSimpleDistance is not empty, the text is the distance, a space and the unit
            // string; "2.5" becomes "2.5 " plus the unit. If resources were null, string
            // concatenation would add the word "null" instead. An empty distance gives "".
            distance.setText((!model.getSimpleDistance().isEmpty()) ? model.getSimpleDistance() + " " + (resources != null ? resources.getString(R.string.privilege_list_distunit) : null) : "");
            AppCompatTextView distance2 = (AppCompatTextView) item.findViewById(ViewIds.distance);
            // The distance view is hidden right after its text is set, so the text shows only if
            // something makes the view visible later.
            ViewUtils.invisible(distance2);
            // A null discount type throws NullPointerException in this string switch. Types other
            // than "1", "2" and "3" hide the pin and clear pin_text.
            switch (model.getDiscount_type()) {
                // Type "1" shows the raw discount amount in the large size. COMPLEX_UNIT_PX is
                // used because getDimension already returns pixels, so the size is not scaled a
                // second time.
                case "1":
                    AppCompatImageView pin = (AppCompatImageView) item.findViewById(ViewIds.pin);
                    ViewUtils.visible(pin);
                    ((AppCompatTextView) item.findViewById(ViewIds.pin_text))
                            .setTextSize(TypedValue.COMPLEX_UNIT_PX, item.getResources().getDimension(R.dimen.text_size_large));
                    AppCompatTextView pin_text = (AppCompatTextView) item.findViewById(ViewIds.pin_text);
                    pin_text.setText(model.getDiscount_amount());
                    break;
                // Types "2" and "3" share a branch that shows discount_type_text in the normal
                // size.
                case "2":
                case "3":
                    AppCompatImageView pin2 = (AppCompatImageView) item.findViewById(ViewIds.pin);
                    ViewUtils.visible(pin2);
                    ((AppCompatTextView) item.findViewById(ViewIds.pin_text))
                            .setTextSize(TypedValue.COMPLEX_UNIT_PX, item.getResources().getDimension(R.dimen.text_size_normal));
                    AppCompatTextView pin_text2 = (AppCompatTextView) item.findViewById(ViewIds.pin_text);
                    pin_text2.setText(model.discount_type_text());
                    break;
                default:
                    ViewUtils.invisible((AppCompatImageView) item.findViewById(ViewIds.pin));
                    ((AppCompatTextView) item.findViewById(ViewIds.pin_text)).setText("");
            }
            View shadow = item.findViewById(ViewIds.shadow);
            ViewUtils.visible(shadow);
            // A new listener replaces the one from any earlier bind. getAdapterPosition is read at
            // click time, so it can be RecyclerView.NO_POSITION (-1) if the item has been removed.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(model, getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Only the icon, the text and the image drawable change here. Titles, the pin, the shadow
         * and any click listener set by an earlier bind on this holder stay as they were.
         */
        public final void showNoItem() {
            View item = this.itemView;
            AppCompatImageView tsm_icon = (AppCompatImageView) item.findViewById(ViewIds.tsm_icon);
            ViewUtils.visible(tsm_icon);
            AppCompatTextView textview = (AppCompatTextView) item.findViewById(ViewIds.textview);
            ViewUtils.visible(textview);
            ((RadiusImageView) item.findViewById(ViewIds.img)).setImageResource(R.drawable.ic_no_item_4_to_3);
        }

        /**
         * Like showNoItem, this leaves the text fields, the pin and any earlier click listener
         * untouched, and changes only the icon, the text visibility and the image.
         */
        public final void showPlaceholder() {
            View item = this.itemView;
            AppCompatImageView tsm_icon = (AppCompatImageView) item.findViewById(ViewIds.tsm_icon);
            ViewUtils.invisible(tsm_icon);
            AppCompatTextView textview = (AppCompatTextView) item.findViewById(ViewIds.textview);
            ViewUtils.invisible(textview);
            ((RadiusImageView) item.findViewById(ViewIds.img)).setImageResource(R.drawable.placeholder_4_3);
        }
    }
}
