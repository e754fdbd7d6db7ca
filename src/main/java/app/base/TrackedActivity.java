/*
 * Base activity for screens: onCreate forces day mode, locks portrait before Android 8.0, reports
 * a screen-view path for a fixed set of subclasses and colours the status bar. attachBaseContext
 * swaps in the context from LocaleUtil. Back navigation runs through a chain of small overridable
 * methods that ends in finishAfterTransition. findCachedViewById keeps a per-activity map of
 * looked-up views.
 */
package app.base;


import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.valteno.thaismile.R;
import com.valteno.thaismile.modules.booking.main.BookingMainPageActivity;
import com.valteno.thaismile.modules.login.LoginActivity;
import com.valteno.thaismile.modules.managebooking.BookingWithLoginActivity;
import com.valteno.thaismile.modules.managebooking.ManageBookingDetailActivity;
import com.valteno.thaismile.modules.menu.LanguageSettingActivity;
import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity;
import com.valteno.thaismile.modules.promotion.privilege.list.PrivilegeListActivity;

import app.core.AnalyticsHelper;
import app.core.LocaleUtil;
import app.core.Prefs;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportActivity;

@SuppressLint({"Registered"})
public class TrackedActivity extends SupportActivity {
    // Maps a view id to the view found for it. findCachedViewById fills it and nothing in this
    // class clears it, so entries live as long as the activity.
    private final HashMap<Integer, View> viewCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Night mode is set process-wide, so every AppCompat screen of the app renders the day
        // theme, not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Portrait only below Android 8.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Screen tracking: only the screens listed here are reported
        StringBuilder screenPath = new StringBuilder();
        // Matching uses instanceof, so a subclass of a listed activity reports its parent's name,
        // and the first matching branch wins.
        String screenName;
        if (this instanceof LanguageSettingActivity) {
            screenName = "languages";
        } else if (this instanceof BookingMainPageActivity) {
            screenName = "booking";
        } else if (this instanceof LoginActivity) {
            screenName = "login";
        } else if (this instanceof BookingWithLoginActivity) {
            screenName = "mytrip";
        } else if (this instanceof ManageBookingDetailActivity) {
            screenName = "mytripdetail";
        } else if (this instanceof PrivilegeListActivity) {
            screenName = "weprivilege";
        } else if (this instanceof PrivilegeDetailActivity) {
            screenName = "weprivilegedetail";
        } else {
            screenName = null;
        }
        if (screenName != null) {
            screenPath.append(screenName);
        }
        // The member suffix is built even when no name matched. Example: LoginActivity with user
        // id 42 logged in gives "login/member_id=42", and logged out gives "login/nonmember".
        if (Prefs.isLoggedIn()) {
            screenPath.append("/");
            screenPath.append("member_id=");
            screenPath.append(Prefs.getUserId());
        } else {
            screenPath.append("/");
            screenPath.append("nonmember");
        }
        // An unlisted activity still builds a path such as "/nonmember", but that path is never
        // sent.
        if (screenName != null) {
            AnalyticsHelper.Companion.trackScreen(this, screenPath.toString());
        }

        // Status bar colour, alpha defaults to 100
        int statusBarAlpha = 100;
        // setStatusBarColor exists from API 21, and the colour is only drawn with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS cleared.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                int color;
                if (statusBarAlpha == 100) {
                    color = ContextCompat.getColor(getApplicationContext(), R.color.orange);
                } else {
                    color = Color.parseColor("#" + statusBarAlpha + "F58026");
                }
                window.setStatusBarColor(color);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Throws when newBase is null, before the superclass sees it.
        Intrinsics.checkNotNull(newBase);
        // The activity's base becomes whatever LocaleUtil returns for newBase, so resources
        // resolve through that context.
        super.attachBaseContext(LocaleUtil.attachBaseContext(newBase));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Back goes through handleBackPress, then goBack, then finishWithTransition, so a screen
     * overrides the step it needs.
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    // Each step only calls the next one. Overriding a step skips every later step unless the
    // override calls super.
    public void handleBackPress() {
        goBack();
    }

    public void goBack() {
        finishWithTransition();
    }

    public void finishWithTransition() {
        finishWithAnimation();
    }

    public void finishWithAnimation() {
        close();
    }

    public void close() {
        closeWithAnimation();
    }

    public void closeWithAnimation() {
        finishScreen();
    }

    public void finishScreen() {
        exitWithAnimation();
    }

    public void exitWithAnimation() {
        closeScreen();
    }

    // Routes a click through onBackPressed, so it follows the same overridable chain as the system
    // back key.
    public void onBackClick() {
        onBackPressed();
    }

    // End of the chain: ActivityCompat plays the exit transition where the platform supports it
    // and otherwise just finishes.
    public void closeScreen() {
        ActivityCompat.finishAfterTransition(this);
    }

    // A null lookup is stored but reads as a miss, so an id absent from the layout is searched
    // again on every call.
    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
