/*
 * Shows one promotion privilege: the constructor inflates widget_privilege_detail and styles its
 * children once, and setData later fills the text views, picks a type icon and loads two HTML
 * fragments into two WebViews. The model given to setData is kept in privilegeDetail, and the
 * click listener on the web text is built with this widget. Every child lookup goes through
 * findCachedViewById, which memoizes views by id.
 */
package com.valteno.thaismile.customview.privilege;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valteno.thaismile.R;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;

import java.util.HashMap;

import app.ViewIds;
import app.widget.privilege.PrivilegeDetailClickListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ConsumingLongClickListener;

/**
 * The type Privilage detail widget.
 */
public final class PrivilegeDetailWidget extends LinearLayout {

    /**
     * Null until setData gets a non-null model; a later null call leaves the previous model in
     * place.
     */
    public PrivilegeDetailModel privilegeDetail;

    /**
     * Inflates the layout, then wires up the children. Every later findCachedViewById call depends on
     * this inflate having run first.
     */
    public PrivilegeDetailWidget(Context ctx, AttributeSet attServ) {
        super(ctx, attServ, 0);
        Intrinsics.checkNotNullParameter(ctx, "context");
        inflate(getContext(), R.layout.widget_privilege_detail, this);

        TextView web = (AppCompatTextView) findCachedViewById(ViewIds.web);
        Intrinsics.checkNotNullExpressionValue(web, "web");
        Intrinsics.checkNotNullParameter(web, "$this$underline");
        // 8 is the underline paint flag
        web.setPaintFlags(web.getPaintFlags() | 8);
        ((WebView) findCachedViewById(ViewIds.webview)).setOnLongClickListener(ConsumingLongClickListener.DEFAULT_INSTANCE);
        // Together with the listener set just above, each WebView also has long-clicking and
        // haptic feedback turned off; the same three steps are then repeated for webview_tsm.
        WebView webview = (WebView) findCachedViewById(ViewIds.webview);
        Intrinsics.checkNotNullExpressionValue(webview, "webview");
        webview.setLongClickable(false);
        WebView webview2 = (WebView) findCachedViewById(ViewIds.webview);
        Intrinsics.checkNotNullExpressionValue(webview2, "webview");
        webview2.setHapticFeedbackEnabled(false);
        ((WebView) findCachedViewById(ViewIds.webview_tsm)).setOnLongClickListener(ConsumingLongClickListener.ALT_INSTANCE);
        WebView webview_tsm = (WebView) findCachedViewById(ViewIds.webview_tsm);
        Intrinsics.checkNotNullExpressionValue(webview_tsm, "webview_tsm");
        webview_tsm.setLongClickable(false);
        WebView webview_tsm2 = (WebView) findCachedViewById(ViewIds.webview_tsm);
        Intrinsics.checkNotNullExpressionValue(webview_tsm2, "webview_tsm");
        webview_tsm2.setHapticFeedbackEnabled(false);
        // software layer so the dashed line is drawn
        findCachedViewById(ViewIds.dashline).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The listener receives this widget rather than the model, so it is created before any
        // data exists.
        web.setOnClickListener(new PrivilegeDetailClickListener(this));
    }

    public final void setData(final PrivilegeDetailModel detail) {
        // A null model is ignored entirely: no field or view is cleared.
        if (detail != null) {
            this.privilegeDetail = detail;
            TextView shop_name = (AppCompatTextView) findCachedViewById(ViewIds.shop_name);
            Intrinsics.checkNotNullExpressionValue(shop_name, "shop_name");
            shop_name.setText(detail.office_name());
            TextView time = (AppCompatTextView) findCachedViewById(ViewIds.time);
            Intrinsics.checkNotNullExpressionValue(time, "time");
            time.setText(detail.getCampaignDate());
            TextView detail2 = (AppCompatTextView) findCachedViewById(ViewIds.detail);
            Intrinsics.checkNotNullExpressionValue(detail2, "detail");
            detail2.setText(detail.privilege_title());
            TextView user_manual = (AppCompatTextView) findCachedViewById(ViewIds.user_manual);
            Intrinsics.checkNotNullExpressionValue(user_manual, "user_manual");
            user_manual.setText(detail.redeem_type());
            TextView text_sub_user_manual = (AppCompatTextView) findCachedViewById(ViewIds.text_sub_user_manual);
            Intrinsics.checkNotNullExpressionValue(text_sub_user_manual, "text_sub_user_manual");
            // This line always shows the same string resource, whatever the model holds.
            text_sub_user_manual.setText(getResources().getString(R.string.privilege_detail_how_02));
            TextView web = (AppCompatTextView) findCachedViewById(ViewIds.web);
            Intrinsics.checkNotNullExpressionValue(web, "web");
            web.setText(detail.getWebsite());
            TextView type = (AppCompatTextView) findCachedViewById(ViewIds.type);
            Intrinsics.checkNotNullExpressionValue(type, "type");
            type.setText(detail.privilege_type());
            TextView phone = (AppCompatTextView) findCachedViewById(ViewIds.phone);
            Intrinsics.checkNotNullExpressionValue(phone, "phone");
            phone.setText(detail.getPhone_number());
            TextView place = (AppCompatTextView) findCachedViewById(ViewIds.place);
            Intrinsics.checkNotNullExpressionValue(place, "place");
            place.setText(detail.getAddress());
            // The value read here only selects the icon below.
            String img_url = detail.getPriviledgeID();
            AppCompatImageView ic_type = (AppCompatImageView) findCachedViewById(ViewIds.ic_type);
            // The hash codes 49, 50 and 51 are those of the one-character strings "1", "2" and
            // "3", and each equals check guards against other strings sharing that hash. For
            // example "2" gives 50 and then the hotel icon, while "10" hashes to 49*31+48 = 1567
            // and falls to the default heart icon, as does any id other than "1", "2" or "3".
            switch (img_url.hashCode()) {
                case 49:
                    if (img_url.equals("1")) {
                        ic_type.setImageResource(R.drawable.ic_utensils_alt_white);
                    } else {
                        ic_type.setImageResource(R.drawable.ic_heart_white);
                    }
                    break;
                case 50:
                    if (img_url.equals("2")) {
                        ic_type.setImageResource(R.drawable.ic_hotel_white);
                    } else {
                        ic_type.setImageResource(R.drawable.ic_heart_white);
                    }
                    break;
                case 51:
                    if (img_url.equals("3")) {
                        ic_type.setImageResource(R.drawable.ic_shopping_cart_white);
                    } else {
                        ic_type.setImageResource(R.drawable.ic_heart_white);
                    }
                    break;
                default:
                    ic_type.setImageResource(R.drawable.ic_heart_white);
                    break;
            }
            // One style block is built per call and shared by both WebViews.
            StringBuilder css_style_string = new StringBuilder();
            css_style_string.append("<style>");
            css_style_string.append("@font-face {font-family: 'krart_bold';src: url('file:///android_asset/fonts/krart_bold.ttf');}");
            css_style_string.append("");
            css_style_string.append(".frame{font-family: 'krart_bold'; } ");
            css_style_string.append("h3{font-family: 'krart_bold'; color:green;} ");
            css_style_string.append("h1{font-family: 'krart_bold';  } ");
            css_style_string.append("h2{font-family: 'krart_bold';  } ");
            css_style_string.append("strong{font-family: 'krart_bold'; } ");
            css_style_string.append("body, p{font-family: 'krart_bold'; color:#666666;} ");
            css_style_string.append("iframe{ width: 100%;}");
            css_style_string.append("a:link {text-decoration:none ; font-family: 'krart_bold'; }  a:visited {text-decoration:none; font-family: 'krart_bold';} a:hover {text-decoration:underline; font-family: 'krart_bold';}   a:active {text-decoration:underline; color:font-family: 'krart_bold';} a{text-decoration:none; font-family: 'krart_bold'; }");
            css_style_string.append("</style>");
            // The CSS goes into the head of both documents. webview then gets thaismile_condition
            // and webview_tsm gets term_condition, each wrapped in an html/head/body skeleton and
            // loaded as UTF-8 HTML.
            String CSS = css_style_string.toString();
            ((WebView) findCachedViewById(ViewIds.webview)).loadDataWithBaseURL("", new StringBuilder().append(new StringBuilder().append(new StringBuilder().append(new StringBuilder().append("<html> \n   <").append("head> \n        ").toString()).append(CSS).append("   </head> \n    \n  <body> \n    \n   ").toString()).append(detail.thaismile_condition()).append("      \n  </body> \n    \n</html> ").toString()).toString(), "text/html; charset=utf-8", "UTF-8", "");
            ((WebView) findCachedViewById(ViewIds.webview_tsm)).loadDataWithBaseURL("", new StringBuilder().append(new StringBuilder().append(new StringBuilder().append(new StringBuilder().append("<html> \n   <").append("head> \n        ").toString()).append(CSS).append("   </head> \n    \n  <body> \n    \n   ").toString()).append(detail.term_condition()).append("      \n  </body> \n    \n</html> ").toString()).toString(), "text/html; charset=utf-8", "UTF-8", "");
        }
    }

    /**
     * Filled lazily by findCachedViewById and keyed by view id.
     */
    public HashMap viewCache;

    /**
     * Views resolve only after the constructor's inflate. A null result is stored as well, but
     * since get then returns null, that id is looked up again on the next call.
     */
    public View findCachedViewById(final int resId) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(resId);
        if(view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }
}
