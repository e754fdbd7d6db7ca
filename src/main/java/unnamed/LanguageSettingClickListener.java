/*
 * Drives a language picker screen through one click listener whose type selects the action. Types
 * 0 to 3 each clear the highlight on all four language rows, named eng, thai, chinese and taiwan,
 * then highlight one row and store its code in the activity's languageCode. Type 4 confirms the
 * choice. It reads the code back through getLanguageCode, logs an analytics event and sends the
 * choice to the server when a network is up. It then returns the code as the activity result,
 * passes it to LocaleUtil.wrapContext and closes the screen. Type 5 closes the screen without
 * setting a result here.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valteno.thaismile.modules.menu.LanguageSettingActivity;

import app.ViewIds;
import app.core.AnalyticsHelper;
import app.core.LocaleUtil;
import app.core.Prefs;
import app.api.ApiClient;
import app.session.AppContext;
import app.main.support.DefaultResultHandler;
import app.util.ViewUtils;

/**
 * One instance is made per clickable view with a fixed type. The listener keeps no state of its
 * own and works entirely through the target activity.
 */
public final class LanguageSettingClickListener implements View.OnClickListener {
    /**
     * Action selector: 0 eng, 1 thai, 2 chinese (zh_CN), 3 taiwan (zh_TW), 4 confirm and 5 close.
     * Any other value throws from onClick.
     */
    public final int type;
    /**
     * Cast to LanguageSettingActivity in every case, so it must be one.
     */
    public final Object target;

    public LanguageSettingClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // All four rows are deselected first, the one about to be chosen included. This way
            // the previous choice needs no tracking, and exactly one row ends up selected whatever
            // was selected before.
            case 0: {
                LanguageSettingActivity activity = (LanguageSettingActivity) this.target;
                AppCompatTextView engTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.eng_title_en);
                ConstraintLayout engLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_eng_layout);
                AppCompatImageView engCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.eng_checkbox);
                // deselectLanguage is static and takes the activity explicitly, while
                // selectLanguage below is an instance call. Both take a row's title, layout and
                // checkbox, in that order.
                LanguageSettingActivity.deselectLanguage(activity, engTitle, engLayout, engCheckbox);

                activity = (LanguageSettingActivity) this.target;
                AppCompatTextView thaiTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.thai_title_en);
                ConstraintLayout thaiLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_thai_layout);
                AppCompatImageView thaiCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.thai_checkbox);
                LanguageSettingActivity.deselectLanguage(activity, thaiTitle, thaiLayout, thaiCheckbox);

                activity = (LanguageSettingActivity) this.target;
                AppCompatTextView chineseTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.chinese_title_en);
                ConstraintLayout chineseLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_chinese_layout);
                AppCompatImageView chineseCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.chinese_checkbox);
                LanguageSettingActivity.deselectLanguage(activity, chineseTitle, chineseLayout, chineseCheckbox);

                activity = (LanguageSettingActivity) this.target;
                AppCompatTextView taiwanTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.taiwan_title_en);
                ConstraintLayout taiwanLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_taiwan_layout);
                AppCompatImageView taiwanCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.taiwan_checkbox);
                LanguageSettingActivity.deselectLanguage(activity, taiwanTitle, taiwanLayout, taiwanCheckbox);

                // The English views are fetched a second time by id for the select step, using the
                // same ids as in the deselect step above.
                activity = (LanguageSettingActivity) this.target;
                engTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.eng_title_en);
                engLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_eng_layout);
                engCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.eng_checkbox);
                // Selecting only updates the views. The code is stored on the next line and
                // reaches the server or the caller only through confirm (type 4).
                activity.selectLanguage(engTitle, engLayout, engCheckbox);

                ((LanguageSettingActivity) this.target).languageCode = "en";
            } break;

            // Same clear-then-select sequence as type 0, ending on the thai row with code th,
            // which confirm passes through unchanged.
            case 1: {
                LanguageSettingActivity activity = (LanguageSettingActivity) this.target;
                AppCompatTextView engTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.eng_title_en);
                ConstraintLayout engLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_eng_layout);
                AppCompatImageView engCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.eng_checkbox);
                LanguageSettingActivity.deselectLanguage(activity, engTitle, engLayout, engCheckbox);

                activity = (LanguageSettingActivity) this.target;
                AppCompatTextView thaiTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.thai_title_en);
                ConstraintLayout thaiLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_thai_layout);
                AppCompatImageView thaiCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.thai_checkbox);
                LanguageSettingActivity.deselectLanguage(activity, thaiTitle, thaiLayout, thaiCheckbox);

                activity = (LanguageSettingActivity) this.target;
                AppCompatTextView chineseTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.chinese_title_en);
                ConstraintLayout chineseLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_chinese_layout);
                AppCompatImageView chineseCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.chinese_checkbox);
                LanguageSettingActivity.deselectLanguage(activity, chineseTitle, chineseLayout, chineseCheckbox);

                activity = (LanguageSettingActivity) this.target;
                AppCompatTextView taiwanTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.taiwan_title_en);
                ConstraintLayout taiwanLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_taiwan_layout);
                AppCompatImageView taiwanCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.taiwan_checkbox);
                LanguageSettingActivity.deselectLanguage(activity, taiwanTitle, taiwanLayout, taiwanCheckbox);

                activity = (LanguageSettingActivity) this.target;
                thaiTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.thai_title_en);
                thaiLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_thai_layout);
                thaiCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.thai_checkbox);
                activity.selectLanguage(thaiTitle, thaiLayout, thaiCheckbox);

                ((LanguageSettingActivity) this.target).languageCode = "th";
            } break;

            // Same sequence, ending on the chinese row with zh_CN, which confirm shortens to zh.
            case 2: {
                LanguageSettingActivity activity = (LanguageSettingActivity) this.target;
                AppCompatTextView engTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.eng_title_en);
                ConstraintLayout engLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_eng_layout);
                AppCompatImageView engCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.eng_checkbox);
                LanguageSettingActivity.deselectLanguage(activity, engTitle, engLayout, engCheckbox);

                activity = (LanguageSettingActivity) this.target;
                AppCompatTextView thaiTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.thai_title_en);
                ConstraintLayout thaiLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_thai_layout);
                AppCompatImageView thaiCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.thai_checkbox);
                LanguageSettingActivity.deselectLanguage(activity, thaiTitle, thaiLayout, thaiCheckbox);

                activity = (LanguageSettingActivity) this.target;
                AppCompatTextView chineseTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.chinese_title_en);
                ConstraintLayout chineseLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_chinese_layout);
                AppCompatImageView chineseCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.chinese_checkbox);
                LanguageSettingActivity.deselectLanguage(activity, chineseTitle, chineseLayout, chineseCheckbox);

                activity = (LanguageSettingActivity) this.target;
                AppCompatTextView taiwanTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.taiwan_title_en);
                ConstraintLayout taiwanLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_taiwan_layout);
                AppCompatImageView taiwanCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.taiwan_checkbox);
                LanguageSettingActivity.deselectLanguage(activity, taiwanTitle, taiwanLayout, taiwanCheckbox);

                activity = (LanguageSettingActivity) this.target;
                chineseTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.chinese_title_en);
                chineseLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_chinese_layout);
                chineseCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.chinese_checkbox);
                activity.selectLanguage(chineseTitle, chineseLayout, chineseCheckbox);

                ((LanguageSettingActivity) this.target).languageCode = "zh_CN";
            } break;

            // Same sequence, ending on the taiwan row with zh_TW, which confirm shortens to tw.
            case 3: {
                LanguageSettingActivity activity= (LanguageSettingActivity) this.target;
                AppCompatTextView engTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.eng_title_en);
                ConstraintLayout engLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_eng_layout);
                AppCompatImageView engCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.eng_checkbox);
                LanguageSettingActivity.deselectLanguage(activity, engTitle, engLayout, engCheckbox);

                activity = (LanguageSettingActivity) this.target;
                AppCompatTextView thaiTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.thai_title_en);
                ConstraintLayout thaiLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_thai_layout);
                AppCompatImageView thaiCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.thai_checkbox);
                LanguageSettingActivity.deselectLanguage(activity, thaiTitle, thaiLayout, thaiCheckbox);

                activity = (LanguageSettingActivity) this.target;
                AppCompatTextView chineseTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.chinese_title_en);
                ConstraintLayout chineseLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_chinese_layout);
                AppCompatImageView chineseCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.chinese_checkbox);
                LanguageSettingActivity.deselectLanguage(activity, chineseTitle, chineseLayout, chineseCheckbox);

                activity = (LanguageSettingActivity) this.target;
                AppCompatTextView taiwanTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.taiwan_title_en);
                ConstraintLayout taiwanLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_taiwan_layout);
                AppCompatImageView taiwanCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.taiwan_checkbox);
                LanguageSettingActivity.deselectLanguage(activity, taiwanTitle, taiwanLayout, taiwanCheckbox);

                activity = (LanguageSettingActivity) this.target;
                taiwanTitle = (AppCompatTextView) activity.findCachedViewById(ViewIds.taiwan_title_en);
                taiwanLayout = (ConstraintLayout) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.lang_taiwan_layout);
                taiwanCheckbox = (AppCompatImageView) ((LanguageSettingActivity) this.target).findCachedViewById(ViewIds.taiwan_checkbox);
                activity.selectLanguage(taiwanTitle, taiwanLayout, taiwanCheckbox);

                ((LanguageSettingActivity) this.target).languageCode = "zh_TW";
            } break;

            // Confirm: everything below depends on the code set by the last tap on a language row.
            case 4: {
                String shortLangName;

                // Maps the stored code to the short form used for analytics and the server. zh_CN
                // gives zh, zh_TW gives tw, and any other code, such as en or th, passes through
                // unchanged. A switch on a String needs a non-null value, so getLanguageCode must
                // not return null here.
                switch (LanguageSettingActivity.getLanguageCode((LanguageSettingActivity) this.target)) {
                    case "zh_CN":
                        shortLangName = "zh";
                        break;

                    case "zh_TW":
                        shortLangName = "tw";
                        break;

                    default:
                        shortLangName = LanguageSettingActivity.getLanguageCode((LanguageSettingActivity) this.target);
                }

                // The analytics event is logged before the connectivity check, so it is recorded
                // even when the request is not sent.
                FirebaseAnalytics analytics = AnalyticsHelper.analytics;
                Bundle bundle = new Bundle();
                // The bundle carries a content type of languages and the short name. For example,
                // a stored zh_TW yields lang_name tw.
                ViewUtils.putContentType(bundle, "languages");
                bundle.putString("lang_name", shortLangName);
                analytics.logEvent("click_confirm", bundle);

                ApiClient apiClient = ApiClient.INSTANCE;
                // A missing token is replaced by an empty string, so the request always receives a
                // non-null authorization value.
                String authorization = Prefs.getToken();
                if (authorization == null) {
                    authorization = "";
                }
                DefaultResultHandler callback = DefaultResultHandler.INSTANCE;
                // The service object is cast only after an instanceof check, so a result of any
                // other type, or null, counts as no manager.
                Object systemService = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                ConnectivityManager manager = systemService instanceof ConnectivityManager
                        ? (ConnectivityManager) systemService : null;
                boolean connected;
                // Offline means no manager, no active network info, or an active network that
                // reports it is not connected. All three cases skip the request.
                if (manager != null && manager.getActiveNetworkInfo() != null) {
                    NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                    connected = activeNetworkInfo.isConnected();
                } else {
                    connected = false;
                }
                // The request is queued asynchronously with enqueue, so the code below runs and
                // the screen closes without waiting for the server's reply.
                if (connected) {
                    // mask 2 leaves the second option of the callback at its default
                    apiClient.service.changeLanguage(authorization, shortLangName)
                            .enqueue(ApiClient.createCallback(apiClient, callback, null, 2));
                } else {
                    // When offline, only the no-internet notice is shown. The choice is still
                    // returned and the screen still closes below.
                    apiClient.showNoInternet();
                }

                // Both branches return the full stored code under the result extra with RESULT_OK,
                // for example zh_CN rather than zh. Both also call LocaleUtil.wrapContext on the
                // application context and close the screen. Only the first-access branch also
                // writes false under the first-access key.
                if (Prefs.isFirstAccess()) {
                    LanguageSettingActivity activity = (LanguageSettingActivity) this.target;
                    String languageCode = LanguageSettingActivity.getLanguageCode(activity);
                    Intent intent = new Intent();
                    intent.putExtra("result", languageCode);
                    activity.setResult(Activity.RESULT_OK, intent);
                    LocaleUtil.wrapContext(activity.getApplicationContext(), languageCode);
                    Prefs.editor.putBoolean("LOCAL.CONSTANT.VARIABLE.FIRST_ACCESS_APP", false).apply();
                    // setResult has already run, so the caller receives the code when the screen
                    // closes.
                    activity.closeScreen();
                } else {
                    LanguageSettingActivity activity = (LanguageSettingActivity) this.target;
                    String languageCode = LanguageSettingActivity.getLanguageCode(activity);
                    Intent intent = new Intent();
                    // In this branch wrapContext runs before the result is set. The two steps do
                    // not depend on each other, so the order differs from the first-access branch
                    // without effect.
                    LocaleUtil.wrapContext(activity.getApplicationContext(), languageCode);
                    intent.putExtra("result", languageCode);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.closeScreen();
                }
            } break;

            // Close without confirming: languageCode is neither sent to the server nor set as the
            // result here.
            case 5: {
                ((LanguageSettingActivity) this.target).closeScreen();
            } break;

            // throw null raises a NullPointerException for any type outside 0 to 5.
            default: {
                throw null;
            }
        }
    }
}
