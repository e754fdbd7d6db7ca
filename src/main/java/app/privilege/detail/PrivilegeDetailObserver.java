/*
 * Draws the privilege detail screen each time a PrivilegeDetailModel arrives through LiveData,
 * writing into the PrivilegeDetailActivity it holds. The first non-null model, seen while
 * activity.privilegeDetail is still null, fills the data card, the image pager with its indicator,
 * and the discount pin. Later models only replace privilegeDetail and redraw the bottom area.
 * display_type picks that area: it toggles the usable and not-usable layouts, the login and use
 * buttons and the bottom title, and for values 4 and 8 it starts the activity's countdown. The
 * type list in activity.privilegeTypes, filled by PrivilegeTypeObserver, must already be set when
 * the first model arrives.
 */
package app.privilege.detail;


import android.view.View;
import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kingfisher.easyviewindicator.AnyViewIndicator;
import com.valteno.thaismile.R;
import com.valteno.thaismile.customview.privilege.PrivilegeDetailWidget;
import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity;
import com.valteno.thaismile.repository.model.responsemodel.promotion.ImageModel;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeTypeModel;

import app.ViewIds;
import app.home.adapter.PrivilegeDetailAdapter;

import java.util.ArrayList;
import java.util.List;
import app.util.ViewUtils;


/**
 * Registered as a raw Observer, so each value arrives as Object and is cast inside onChanged; a
 * value of any other type fails the cast with ClassCastException.
 */
public final class PrivilegeDetailObserver<T> implements Observer {
    /**
     * The screen this observer draws into; it also reads and writes the activity's
     * privilegeDetail, privilegeTypes and adapter fields.
     */
    public final PrivilegeDetailActivity activity;

    @Override
    public void onChanged(Object value) {
        // The cast comes before the null check; a null value passes the cast and is then ignored,
        // leaving the screen unchanged.
        PrivilegeDetailModel it = (PrivilegeDetailModel) value;
        if (it != null) {
            // First delivery only: fill the detail card, gallery and discount pin
            if (this.activity.privilegeDetail == null) {
                // Stored first so the reads of activity.privilegeDetail below see this model, and
                // so this block does not run again while the field stays non-null.
                this.activity.privilegeDetail = it;
                Intrinsics.checkNotNull(it);
                PrivilegeDetailModel detail = this.activity.privilegeDetail;
                Intrinsics.checkNotNull(detail);
                // The privilege ID is a string parsed here and again two lines down. A non-numeric
                // ID throws NumberFormatException after privilegeDetail is already set, so the
                // card and gallery stay unfilled and a later model skips this block.
                String typeNameById = PrivilegeDetailActivity.getTypeNameById(this.activity, Integer.parseInt(detail.getPriviledgeID()));
                detail = this.activity.privilegeDetail;
                Intrinsics.checkNotNull(detail);
                int parseInt = Integer.parseInt(detail.getPriviledgeID());
                // Linear scan of the type list for entries whose parsed id equals the privilege
                // ID; checkNotNull throws if no list has been delivered yet, and a non-numeric
                // type id also throws while parsing.
                Iterable iterable = this.activity.privilegeTypes;
                Intrinsics.checkNotNull(iterable);
                ArrayList matchingTypes = new ArrayList<>();
                for (Object next : iterable) {
                    if (Integer.parseInt(((PrivilegeTypeModel) next).getId()) == parseInt) {
                        matchingTypes.add(next);
                    }
                }
                String str = "";
                String typeName;
                // Only the first match counts, and with no match the name falls back to the empty
                // string. For example, ID 12 against types with ids 3, 12 and 12 takes getName_th
                // of the first 12 entry.
                if (!matchingTypes.isEmpty()) {
                    typeName = ((PrivilegeTypeModel) matchingTypes.get(0)).getName_th();
                    Intrinsics.checkNotNull(typeName);
                } else {
                    typeName = "";
                }
                // Both names are set on the model before widget.setData reads it, so the card
                // receives the model with the names already filled in.
                it.set_privilege_type(typeNameById, typeName);
                // The found view is cast directly, so the data card id must resolve to a
                // PrivilegeDetailWidget.
                PrivilegeDetailWidget widget = (PrivilegeDetailWidget) this.activity.findCachedViewById(ViewIds.privilegeDataCard);
                detail = this.activity.privilegeDetail;
                Intrinsics.checkNotNull(detail);
                widget.setData(detail);
                detail = this.activity.privilegeDetail;
                Intrinsics.checkNotNull(detail);
                Iterable gallery_image = detail.getGallery_image();
                // Maps each gallery image to its URL string, and a null URL becomes the empty
                // string, so every image keeps a page. The capacity hint is the gallery size when
                // it is a Collection, else 10.
                ArrayList imageUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(gallery_image, 10));
                for (ImageModel image : (Iterable<ImageModel>) gallery_image) {
                    String url = image.getUrl();
                    if (url == null) {
                        url = "";
                    }
                    imageUrls.add(url);
                }
                // A mutable copy is needed because the thumbnail URL is inserted at index 0 next.
                List items = CollectionsKt.toMutableList(imageUrls);
                detail = this.activity.privilegeDetail;
                Intrinsics.checkNotNull(detail);
                // A null thumbnail URL becomes the empty string held in str, so the first page is
                // always present.
                String url2 = detail.getThumb_image().getUrl();
                if (url2 == null) {
                    url2 = str;
                }
                // Thumbnail goes first, before the gallery images
                ((ArrayList) items).add(0, url2);
                PrivilegeDetailAdapter adapter = this.activity.adapter;
                Intrinsics.checkNotNull(adapter);
                Intrinsics.checkNotNullParameter(items, "items");
                // The adapter's list is replaced whole and notifyDataSetChanged rebinds every
                // page; the indicator then gets the same count. For example, three gallery images
                // plus the thumbnail give four items and an indicator count of four.
                adapter.items = items;
                adapter.notifyDataSetChanged();
                ((AnyViewIndicator) this.activity.findCachedViewById(ViewIds.recycler_view_indicator)).setItemCount(((ArrayList) items).size());
                PrivilegeDetailModel discountDetail = this.activity.privilegeDetail;
                // The pin is set only here, on the first model, so a later model with another
                // discount_type does not change it. A null or unlisted discount_type leaves the
                // pin as the layout defines it.
                String discount_type = discountDetail != null ? discountDetail.getDiscount_type() : null;
                if (discount_type != null) {
                    switch (discount_type) {
                        // Type 1 shows the raw discount amount in the large size. Unit 0 in
                        // setTextSize is TypedValue.COMPLEX_UNIT_PX, which matches getDimension
                        // because getDimension returns pixels.
                        case "1": {
                            AppCompatImageView pin = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.pin);
                            Intrinsics.checkNotNullExpressionValue(pin, "pin");
                            ViewUtils.visible(pin);
                            ((AppCompatTextView) this.activity.findCachedViewById(ViewIds.pin_text)).setTextSize(0, this.activity.getResources().getDimension(R.dimen.text_size_large));
                            AppCompatTextView pinText = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.pin_text);
                            Intrinsics.checkNotNullExpressionValue(pinText, "pin_text");
                            PrivilegeDetailModel current = this.activity.privilegeDetail;
                            pinText.setText(current != null ? current.getDiscount_amount() : null);
                            break;
                        }
                        // Types 2 and 3 share one branch: the normal text size and the text from
                        // discount_type_text() rather than the amount.
                        case "2":
                        case "3": {
                            AppCompatImageView pin = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.pin);
                            Intrinsics.checkNotNullExpressionValue(pin, "pin");
                            ViewUtils.visible(pin);
                            ((AppCompatTextView) this.activity.findCachedViewById(ViewIds.pin_text)).setTextSize(0, this.activity.getResources().getDimension(R.dimen.text_size_normal));
                            AppCompatTextView pinText = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.pin_text);
                            Intrinsics.checkNotNullExpressionValue(pinText, "pin_text");
                            PrivilegeDetailModel current = this.activity.privilegeDetail;
                            pinText.setText(current != null ? current.discount_type_text() : null);
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
            // Runs for every non-null model, the first included, so the branches below always read
            // the latest value.
            this.activity.privilegeDetail = it;
            // A null display_type, or any value other than 1 to 8, returns without touching the
            // bottom area, so the state from the previous model stays on screen.
            String display_type = it.getDisplay_type();
            if (display_type == null) {
                return;
            }
            switch (display_type) {
                // Every branch sets the visibility of both layouts and both buttons and sets the
                // bottom title, so a later model fully replaces those. Value 1 is the only branch
                // that shows the login button and hides the use button.
                case "1": {
                    ViewGroup notUsableLayout = (ConstraintLayout) this.activity.findCachedViewById(ViewIds.can_not_use_layout);
                    Intrinsics.checkNotNullExpressionValue(notUsableLayout, "can_not_use_layout");
                    notUsableLayout.setVisibility(View.VISIBLE);
                    ViewGroup usableLayout = (LinearLayoutCompat) this.activity.findCachedViewById(ViewIds.can_use_layout);
                    Intrinsics.checkNotNullExpressionValue(usableLayout, "can_use_layout");
                    usableLayout.setVisibility(View.GONE);
                    ((AppCompatTextView) this.activity.findCachedViewById(ViewIds.bottom_title)).setText(this.activity.getResources().getString(R.string.privilege_detail_end_text02));
                    Button loginButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_login);
                    Intrinsics.checkNotNullExpressionValue(loginButton, "btn_login");
                    loginButton.setVisibility(View.VISIBLE);
                    Button useButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_use);
                    Intrinsics.checkNotNullExpressionValue(useButton, "btn_use");
                    useButton.setVisibility(View.GONE);
                    return;
                }
                // Values 2, 3, 5, 6 and 7 all show the not-usable layout with login hidden and the
                // use button visible but disabled. They differ only in the bottom title and, for 5
                // to 7, the title_can_not_use text.
                case "2": {
                    ViewGroup notUsableLayout = (ConstraintLayout) this.activity.findCachedViewById(ViewIds.can_not_use_layout);
                    Intrinsics.checkNotNullExpressionValue(notUsableLayout, "can_not_use_layout");
                    notUsableLayout.setVisibility(View.VISIBLE);
                    ViewGroup usableLayout = (LinearLayoutCompat) this.activity.findCachedViewById(ViewIds.can_use_layout);
                    Intrinsics.checkNotNullExpressionValue(usableLayout, "can_use_layout");
                    usableLayout.setVisibility(View.GONE);
                    ((AppCompatTextView) this.activity.findCachedViewById(ViewIds.bottom_title)).setText(this.activity.getResources().getString(R.string.privilege_detail_end_text03));
                    Button loginButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_login);
                    Intrinsics.checkNotNullExpressionValue(loginButton, "btn_login");
                    loginButton.setVisibility(View.GONE);
                    Button useButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_use);
                    Intrinsics.checkNotNullExpressionValue(useButton, "btn_use");
                    useButton.setVisibility(View.VISIBLE);
                    Button useButton2 = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_use);
                    Intrinsics.checkNotNullExpressionValue(useButton2, "btn_use");
                    useButton2.setEnabled(false);
                    return;
                }
                // Value 3 uses end_text06 as its title. Values 1 to 3 never set title_can_not_use,
                // so text set there by an earlier 5, 6 or 7 model stays.
                case "3": {
                    ViewGroup notUsableLayout = (ConstraintLayout) this.activity.findCachedViewById(ViewIds.can_not_use_layout);
                    Intrinsics.checkNotNullExpressionValue(notUsableLayout, "can_not_use_layout");
                    notUsableLayout.setVisibility(View.VISIBLE);
                    ViewGroup usableLayout = (LinearLayoutCompat) this.activity.findCachedViewById(ViewIds.can_use_layout);
                    Intrinsics.checkNotNullExpressionValue(usableLayout, "can_use_layout");
                    usableLayout.setVisibility(View.GONE);
                    ((AppCompatTextView) this.activity.findCachedViewById(ViewIds.bottom_title)).setText(this.activity.getResources().getString(R.string.privilege_detail_end_text06));
                    Button loginButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_login);
                    Intrinsics.checkNotNullExpressionValue(loginButton, "btn_login");
                    loginButton.setVisibility(View.GONE);
                    Button useButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_use);
                    Intrinsics.checkNotNullExpressionValue(useButton, "btn_use");
                    useButton.setVisibility(View.VISIBLE);
                    Button useButton2 = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_use);
                    Intrinsics.checkNotNullExpressionValue(useButton2, "btn_use");
                    useButton2.setEnabled(false);
                    return;
                }
                // Value 4 shows the usable layout with the availability range and a disabled use
                // button, and starts the countdown from count_in.
                case "4": {
                    ViewGroup notUsableLayout = (ConstraintLayout) this.activity.findCachedViewById(ViewIds.can_not_use_layout);
                    Intrinsics.checkNotNullExpressionValue(notUsableLayout, "can_not_use_layout");
                    notUsableLayout.setVisibility(View.GONE);
                    ViewGroup usableLayout = (LinearLayoutCompat) this.activity.findCachedViewById(ViewIds.can_use_layout);
                    Intrinsics.checkNotNullExpressionValue(usableLayout, "can_use_layout");
                    usableLayout.setVisibility(View.VISIBLE);
                    PrivilegeDetailModel startDetail = this.activity.privilegeDetail;
                    String availableStart;
                    String startDate;
                    // The start value is parsed with the yyyy-MM-dd pattern and rewritten as d MMM
                    // yyyy through ViewUtils; a missing model or start value gives null.
                    if (startDetail != null && (availableStart = startDetail.getAvaliable_datetime_start()) != null) {
                        startDate = ViewUtils.formatDate(ViewUtils.parseDate(availableStart, "yyyy-MM-dd"), "d MMM yyyy");
                    } else {
                        startDate = null;
                    }
                    PrivilegeDetailModel endDetail = this.activity.privilegeDetail;
                    String availableEnd;
                    String endDate;
                    // The end value takes the same path as the start value, and a missing end
                    // value gives null.
                    if (endDetail != null && (availableEnd = endDetail.getAvaliable_datetime_end()) != null) {
                        endDate = ViewUtils.formatDate(ViewUtils.parseDate(availableEnd, "yyyy-MM-dd"), "d MMM yyyy");
                    } else {
                        endDate = null;
                    }
                    AppCompatTextView bottomTitle = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.bottom_title);
                    // The title is end_text01, a space, then the start and end dates joined by " -
                    // ". StringBuilder writes a null date as the four letters null.
                    bottomTitle.setText(new StringBuilder().append(this.activity.getResources().getString(R.string.privilege_detail_end_text01)).append(' ').append(startDate).append(" - ").append(endDate).toString());
                    Button loginButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_login);
                    Intrinsics.checkNotNullExpressionValue(loginButton, "btn_login");
                    loginButton.setVisibility(View.GONE);
                    Button useButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_use);
                    Intrinsics.checkNotNullExpressionValue(useButton, "btn_use");
                    useButton.setVisibility(View.VISIBLE);
                    Button useButton2 = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_use);
                    Intrinsics.checkNotNullExpressionValue(useButton2, "btn_use");
                    useButton2.setEnabled(false);
                    // count_in is widened to long before it is multiplied by 1000, so large counts
                    // cannot overflow int; a count of 90 passes 90000. A null count_in makes
                    // checkNotNull throw before the timer starts.
                    PrivilegeDetailModel countDetail = this.activity.privilegeDetail;
                    Integer countIn = countDetail != null ? countDetail.getCount_in() : null;
                    Intrinsics.checkNotNull(countIn);
                    this.activity.startCountDownTimer(((long) countIn.intValue()) * 1000);
                    return;
                }
                // Value 5 is the first of three branches that also set title_can_not_use, all to
                // the same black_text_01 string. Its bottom title is end_text05.
                case "5": {
                    ViewGroup notUsableLayout = (ConstraintLayout) this.activity.findCachedViewById(ViewIds.can_not_use_layout);
                    Intrinsics.checkNotNullExpressionValue(notUsableLayout, "can_not_use_layout");
                    notUsableLayout.setVisibility(View.VISIBLE);
                    ViewGroup usableLayout = (LinearLayoutCompat) this.activity.findCachedViewById(ViewIds.can_use_layout);
                    Intrinsics.checkNotNullExpressionValue(usableLayout, "can_use_layout");
                    usableLayout.setVisibility(View.GONE);
                    ((AppCompatTextView) this.activity.findCachedViewById(ViewIds.bottom_title)).setText(this.activity.getResources().getString(R.string.privilege_detail_end_text05));
                    ((AppCompatTextView) this.activity.findCachedViewById(ViewIds.title_can_not_use)).setText(this.activity.getResources().getString(R.string.privilege_detail_black_text_01));
                    Button loginButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_login);
                    Intrinsics.checkNotNullExpressionValue(loginButton, "btn_login");
                    loginButton.setVisibility(View.GONE);
                    Button useButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_use);
                    Intrinsics.checkNotNullExpressionValue(useButton, "btn_use");
                    useButton.setVisibility(View.VISIBLE);
                    Button useButton2 = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_use);
                    Intrinsics.checkNotNullExpressionValue(useButton2, "btn_use");
                    useButton2.setEnabled(false);
                    return;
                }
                // Value 6 sets the same title_can_not_use text as 5 and takes end_text04 as its
                // bottom title.
                case "6": {
                    ViewGroup notUsableLayout = (ConstraintLayout) this.activity.findCachedViewById(ViewIds.can_not_use_layout);
                    Intrinsics.checkNotNullExpressionValue(notUsableLayout, "can_not_use_layout");
                    notUsableLayout.setVisibility(View.VISIBLE);
                    ViewGroup usableLayout = (LinearLayoutCompat) this.activity.findCachedViewById(ViewIds.can_use_layout);
                    Intrinsics.checkNotNullExpressionValue(usableLayout, "can_use_layout");
                    usableLayout.setVisibility(View.GONE);
                    ((AppCompatTextView) this.activity.findCachedViewById(ViewIds.title_can_not_use)).setText(this.activity.getResources().getString(R.string.privilege_detail_black_text_01));
                    ((AppCompatTextView) this.activity.findCachedViewById(ViewIds.bottom_title)).setText(this.activity.getResources().getString(R.string.privilege_detail_end_text04));
                    Button loginButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_login);
                    Intrinsics.checkNotNullExpressionValue(loginButton, "btn_login");
                    loginButton.setVisibility(View.GONE);
                    Button useButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_use);
                    Intrinsics.checkNotNullExpressionValue(useButton, "btn_use");
                    useButton.setVisibility(View.VISIBLE);
                    Button useButton2 = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_use);
                    Intrinsics.checkNotNullExpressionValue(useButton2, "btn_use");
                    useButton2.setEnabled(false);
                    return;
                }
                // Value 7 differs from 6 only in its bottom title, end_text06, the same string
                // value 3 uses.
                case "7": {
                    ViewGroup notUsableLayout = (ConstraintLayout) this.activity.findCachedViewById(ViewIds.can_not_use_layout);
                    Intrinsics.checkNotNullExpressionValue(notUsableLayout, "can_not_use_layout");
                    notUsableLayout.setVisibility(View.VISIBLE);
                    ViewGroup usableLayout = (LinearLayoutCompat) this.activity.findCachedViewById(ViewIds.can_use_layout);
                    Intrinsics.checkNotNullExpressionValue(usableLayout, "can_use_layout");
                    usableLayout.setVisibility(View.GONE);
                    ((AppCompatTextView) this.activity.findCachedViewById(ViewIds.title_can_not_use)).setText(this.activity.getResources().getString(R.string.privilege_detail_black_text_01));
                    ((AppCompatTextView) this.activity.findCachedViewById(ViewIds.bottom_title)).setText(this.activity.getResources().getString(R.string.privilege_detail_end_text06));
                    Button loginButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_login);
                    Intrinsics.checkNotNullExpressionValue(loginButton, "btn_login");
                    loginButton.setVisibility(View.GONE);
                    Button useButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_use);
                    Intrinsics.checkNotNullExpressionValue(useButton, "btn_use");
                    useButton.setVisibility(View.VISIBLE);
                    Button useButton2 = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_use);
                    Intrinsics.checkNotNullExpressionValue(useButton2, "btn_use");
                    useButton2.setEnabled(false);
                    return;
                }
                // Value 8 mirrors 4 with two differences: the use button is enabled, and the
                // countdown starts from count_out instead of count_in.
                case "8": {
                    ViewGroup notUsableLayout = (ConstraintLayout) this.activity.findCachedViewById(ViewIds.can_not_use_layout);
                    Intrinsics.checkNotNullExpressionValue(notUsableLayout, "can_not_use_layout");
                    notUsableLayout.setVisibility(View.GONE);
                    ViewGroup usableLayout = (LinearLayoutCompat) this.activity.findCachedViewById(ViewIds.can_use_layout);
                    Intrinsics.checkNotNullExpressionValue(usableLayout, "can_use_layout");
                    usableLayout.setVisibility(View.VISIBLE);
                    PrivilegeDetailModel startDetail = this.activity.privilegeDetail;
                    String availableStart;
                    String startDate;
                    if (startDetail != null && (availableStart = startDetail.getAvaliable_datetime_start()) != null) {
                        startDate = ViewUtils.formatDate(ViewUtils.parseDate(availableStart, "yyyy-MM-dd"), "d MMM yyyy");
                    } else {
                        startDate = null;
                    }
                    PrivilegeDetailModel endDetail = this.activity.privilegeDetail;
                    String availableEnd;
                    String endDate;
                    if (endDetail != null && (availableEnd = endDetail.getAvaliable_datetime_end()) != null) {
                        endDate = ViewUtils.formatDate(ViewUtils.parseDate(availableEnd, "yyyy-MM-dd"), "d MMM yyyy");
                    } else {
                        endDate = null;
                    }
                    AppCompatTextView bottomTitle = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.bottom_title);
                    bottomTitle.setText(new StringBuilder().append(this.activity.getResources().getString(R.string.privilege_detail_end_text01)).append(' ').append(startDate).append(" - ").append(endDate).toString());
                    Button loginButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_login);
                    Intrinsics.checkNotNullExpressionValue(loginButton, "btn_login");
                    loginButton.setVisibility(View.GONE);
                    Button useButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_use);
                    Intrinsics.checkNotNullExpressionValue(useButton, "btn_use");
                    useButton.setVisibility(View.VISIBLE);
                    Button useButton2 = (AppCompatButton) this.activity.findCachedViewById(ViewIds.btn_use);
                    Intrinsics.checkNotNullExpressionValue(useButton2, "btn_use");
                    useButton2.setEnabled(true);
                    // As in value 4, the count is widened to long and multiplied by 1000, and a
                    // null count_out makes checkNotNull throw before the timer starts.
                    PrivilegeDetailModel countDetail = this.activity.privilegeDetail;
                    Integer countOut = countDetail != null ? countDetail.getCount_out() : null;
                    Intrinsics.checkNotNull(countOut);
                    this.activity.startCountDownTimer(((long) countOut.intValue()) * 1000);
                    return;
                }
                default:
                    return;
            }
        }
    }

    public PrivilegeDetailObserver(PrivilegeDetailActivity privilegeDetailActivity) {
        this.activity = privilegeDetailActivity;
    }
}
