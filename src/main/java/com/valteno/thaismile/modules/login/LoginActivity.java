/*
 * Runs the login screen: onCreate inflates the layout, wires four click listeners and subscribes
 * to the LoginViewModel's LiveData, while onResume and onPause attach and detach one
 * FormTextWatcher on the e-mail and password fields. On every edit that watcher decides whether
 * the login button is clickable, through enableLoginButton and disableLoginButton. LayoutSyncTask,
 * posted from onCreate, keeps copying the e-mail field's measured height onto the password layout
 * until the activity is destroyed. All view lookups go through findCachedViewById, so
 * setContentView must run before the first lookup. The static helpers let other classes show an
 * error dialog, read localized strings and open a web page for this activity.
 */
package com.valteno.thaismile.modules.login;


import androidx.lifecycle.MutableLiveData;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valteno.thaismile.MainApplication;
import com.valteno.thaismile.R;
import com.valteno.thaismile.customview.LoadingContentWidgetInApp;
import com.valteno.thaismile.modules.web.WebActivity;

import app.ViewIds;
import app.base.TrackedActivity;
import app.dialog.MessageDialogFragment;
import app.main.support.DismissDialogAction;
import app.login.LoginLoadingObserver;
import app.login.LoginStatusObserver;
import app.login.LoginViewModel;
import app.core.LocaleUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;


import unnamed.LoginClickListener;
import unnamed.LoginResponseHandler;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelProviders;

public final class LoginActivity extends TrackedActivity {
    /**
     * Created on the first getValue call through LoginViewModelFactory. Kotlin's default lazy is
     * synchronized and returns the same LoginViewModel on every later call.
     */
    private final Lazy viewModel = LazyKt.lazy(new LoginViewModelFactory());
    /**
     * One instance serves every post, so the 5 ms loop keeps reposting this same object.
     */
    public final LayoutSyncTask layoutSyncTask = new LayoutSyncTask();
    /**
     * One watcher instance is shared by both text fields, so an edit in either field runs the same
     * full check.
     */
    public final FormTextWatcher formTextWatcher = new FormTextWatcher();
    /**
     * Maps boxed view ids to views. It is created on the first findCachedViewById call.
     */
    public HashMap viewCache;

    /**
     * The title and button text come from fixed string resources, and only the body varies through
     * messageRes. The third argument to newInstance is empty. The dialog is shown under the tag
     * SecondCitizenLevel, with a DismissDialogAction built on the same dialog as its confirm
     * handler.
     */
    public static final void showErrorDialog(LoginActivity activity, int messageRes) {
        String title = activity.getResources().getString(R.string.app_error_head);
        String message = activity.getResources().getString(messageRes);
        String okText = activity.getResources().getString(R.string.app_error_ok);
        MessageDialogFragment dialog = MessageDialogFragment.newInstance(title, okText, "", message);
        dialog.setOnConfirmListener(new DismissDialogAction(dialog));
        dialog.show(activity.getSupportFragmentManager(), "SecondCitizenLevel");
    }

    /**
     * Reads the string through the context returned by LocaleUtil.attachBaseContext, so the lookup
     * uses that context's resources rather than the activity's own.
     */
    public static final String getLocalizedString(LoginActivity activity, int key) {
        return LocaleUtil.attachBaseContext(activity).getResources().getString(key);
    }

    public static final void openWebPage(LoginActivity activity, String title, String url, String authorization) {
        WebActivity.Builder builder = WebActivity.Companion.builder(activity);
        builder.url(url);
        builder.title(title);
        // The authorization value goes straight into the static WebActivity.intent, not through
        // the builder, and it is written before start() is called.
        WebActivity.intent.putExtra("AUTHORIZATION", authorization);
        builder.start();
        // Loading is cleared only after start() returns, so observers of getLoading see false once
        // the web screen has been requested.
        activity.getViewModel().getLoading().setValue(Boolean.FALSE);
    }

    public static final void startLoginActivity(Activity activity) {
        // When either MainApplication.forceUpdateRequired or MainApplication.freezeApp is true,
        // nothing happens and no feedback is given.
        if (!MainApplication.forceUpdateRequired) {
            if (!MainApplication.freezeApp) {
                // Request code 600 is the value that ManageBookingActivity.onActivityResult
                // checks, together with RESULT_OK, before it continues to
                // BookingWithLoginActivity.
                activity.startActivityForResult(new Intent(activity, LoginActivity.class), 600);
                // The passed activity must be a TrackedActivity because of this cast, which runs
                // after the login screen has already been requested. The slide_left enter
                // animation is then applied with no exit animation.
                WeakReference<TrackedActivity> reference = new WeakReference<>((TrackedActivity) activity);
                Activity current = reference.get();
                if (current != null) {
                    current.overridePendingTransition(R.anim.slide_left, 0);
                }
            }
        }
    }

    public static final void start(Activity activity) {
        startLoginActivity(activity);
    }


    /**
     * Static accessor for getViewModel. FormTextWatcher reaches the view model through it.
     */
    public static final LoginViewModel viewModelOf(LoginActivity activity) {
        return activity.getViewModel();
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    /**
     * Swaps the drawable and turns off clicks but never calls setEnabled, so the button's enabled
     * state stays as the layout left it.
     */
    public final void disableLoginButton() {
        AppCompatButton loginButton = (AppCompatButton) findCachedViewById(ViewIds.login_button);
        loginButton.setBackground(ContextCompat.getDrawable(this, R.drawable.login_button));
        loginButton.setClickable(false);
    }

    /**
     * Reverses disableLoginButton: it sets the background_button_ok drawable and makes the button
     * clickable again.
     */
    public final void enableLoginButton() {
        AppCompatButton loginButton = (AppCompatButton) findCachedViewById(ViewIds.login_button);
        loginButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_ok));
        loginButton.setClickable(true);
    }

    @Override
    public void finishWithTransition() {
        // The base class's finishing runs first. After it, the lottie widget's animation is
        // stopped and slide_right is set as the exit animation with no enter animation.
        super.finishWithTransition();
        ((LoadingContentWidgetInApp) findCachedViewById(ViewIds.lottie_widget)).stopAnimation();
        WeakReference<TrackedActivity> reference = new WeakReference<>(this);
        Activity activity = reference.get();
        if (activity != null) {
            activity.overridePendingTransition(0, R.anim.slide_right);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must come before the lookups below, because findCachedViewById relies on
        // findViewById, which finds nothing until a layout is set. The four views then each get
        // their own LoginClickListener, told apart only by the first argument, 0 to 3.
        setContentView(R.layout.activity_login);
        ((AppCompatTextView) findCachedViewById(ViewIds.forgot_password_tv)).setOnClickListener(new LoginClickListener(0, this));
        ((AppCompatTextView) findCachedViewById(ViewIds.register_tv)).setOnClickListener(new LoginClickListener(1, this));
        ((AppCompatButton) findCachedViewById(ViewIds.login_button)).setOnClickListener(new LoginClickListener(2, this));
        ((AppCompatImageView) findCachedViewById(ViewIds.left_arrow)).setOnClickListener(new LoginClickListener(3, this));
        AppCompatButton loginButton = (AppCompatButton) findCachedViewById(ViewIds.login_button);
        // The button starts unclickable but keeps its layout background. Only FormTextWatcher,
        // which is attached in onResume, can make it clickable.
        loginButton.setClickable(false);
        ((MutableLiveData) getViewModel().statusCode.getValue()).observe(this, new LoginStatusObserver<>(this));
        // These observers take the activity as lifecycle owner. LiveData therefore delivers values
        // only while the activity is at least started, and it removes the observers on destroy.
        getViewModel().getLoading().observe(this, new LoginLoadingObserver<>(this));
        ((MutableLiveData) getViewModel().resultState.getValue()).observe(this, new LoginResponseHandler<>(0, this));
        ((MutableLiveData) getViewModel().responseState.getValue()).observe(this, new LoginResponseHandler<>(1, this));
        // setStatusBarColor exists only from API 21 on, which is why the version guard is needed.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.clearFlags(67108864);
            // Only IndexOutOfBoundsException is caught and printed. Any other exception from
            // getColor or setStatusBarColor still propagates out of onCreate.
            try {
                window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.orange));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        // new Handler() binds to the main looper here, so the first sync runs after onCreate
        // returns. If the e-mail field has not been measured yet, getMeasuredHeight returns 0, and
        // the later 5 ms runs set the real height.
        new Handler().post(this.layoutSyncTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the watcher here pairs with onResume. Edits made while paused run no
        // validation, and the next resume never adds a second copy.
        AppCompatEditText loginEmailEdittext = (AppCompatEditText) findCachedViewById(ViewIds.login_email_edittext);
        loginEmailEdittext.removeTextChangedListener(this.formTextWatcher);
        TextInputEditText textInputEditText = (TextInputEditText) findCachedViewById(ViewIds.login_password_edittext);
        textInputEditText.removeTextChangedListener(this.formTextWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The watcher is re-attached on every resume. The first edit after that recomputes the
        // button state from both fields.
        AppCompatEditText loginEmailEdittext = (AppCompatEditText) findCachedViewById(ViewIds.login_email_edittext);
        loginEmailEdittext.addTextChangedListener(this.formTextWatcher);
        TextInputEditText textInputEditText = (TextInputEditText) findCachedViewById(ViewIds.login_password_edittext);
        textInputEditText.addTextChangedListener(this.formTextWatcher);
    }

    /**
     * A lookup that returns null is stored as null, but get then returns null again, so that id is
     * searched anew on every call instead of staying cached.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    private final class LoginViewModelFactory extends Lambda<LoginViewModel> implements Function0<LoginViewModel> {
        LoginViewModelFactory() {
            super(0);
        }

        @Override
        public LoginViewModel invoke() {
            // ViewModelProviders.of scopes the instance to this activity, so the same
            // LoginViewModel is returned across configuration changes.
            return (LoginViewModel) ViewModelProviders.of(LoginActivity.this).get(LoginViewModel.class);
        }
    }

    // Keeps the password field as tall as the e-mail field, re-checking every 5 ms.
    public final class LayoutSyncTask implements Runnable {
        @Override
        public void run() {
            // This check is the only way the loop ends normally. Without it the task would keep
            // reposting itself after destroy.
            if (isDestroyed()) return;
            try {
                LinearLayout layout = (TextInputLayout) findCachedViewById(ViewIds.login_password_layout);
                // The same params object is edited and then set back. setLayoutParams requests a
                // new layout on each 5 ms pass.
                ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                EditText emailText = (AppCompatEditText) findCachedViewById(ViewIds.login_email_edittext);
                layoutParams.height = emailText.getMeasuredHeight();
                LinearLayout passwordLayout = (TextInputLayout) findCachedViewById(ViewIds.login_password_layout);
                passwordLayout.setLayoutParams(layoutParams);
                // Reposts itself every 5 ms until the screen is destroyed. Any exception above skips this
                // line and ends the loop.
                new Handler().postDelayed(this, 5L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Enables the login button only for a non-empty e-mail and a password of 8 to 16 characters.
    public final class FormTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            // The editable argument is ignored. Both fields are read fresh on each call, so the
            // result does not depend on which field changed.
            LoginViewModel loginViewModel = LoginActivity.viewModelOf(LoginActivity.this);
            boolean passwordValidWithEmail = false;
            // Every edit in either field resets the view model status to 0 before any validation
            // runs.
            loginViewModel.setStatus(0);
            Button loginButton = (AppCompatButton) findCachedViewById(ViewIds.login_button);
            // The loginButton starts each check unclickable. Only the branches below can make it
            // clickable again.
            loginButton.setClickable(false);
            // The range is inclusive: lengths 7 and 17 fail, while 8 and 16 pass.
            IntProgression passwordRange = new IntRange(8, 16);
            AppCompatEditText passwordText = (TextInputEditText) findCachedViewById(ViewIds.login_password_edittext);
            Editable password = passwordText.getText();
            // Stays null unless the e-mail is non-empty and the password Editable is non-null.
            Integer secondLength = null;
            Integer passwordLength;
            if (password != null) {
                passwordLength = password.length();
            } else {
                passwordLength = null;
            }
            // A null Editable counts as invalid, the same as a length outside the range.
            boolean passwordValid;
            if (passwordLength != null) {
                int length = passwordLength;
                passwordValid = passwordRange.getFirst() <= length && length <= passwordRange.getLast();
            } else {
                passwordValid = false;
            }
            // Example: e-mail "a" with a 10-character password enables the button here and again
            // below. An empty e-mail with a 10-character password disables it here, and the second
            // block is skipped.
            if (passwordValid) {
                AppCompatEditText emailText = (AppCompatEditText) findCachedViewById(ViewIds.login_email_edittext);
                CharSequence email = emailText.getText();
                if (email != null && email.length() != 0) {
                    enableLoginButton();
                } else {
                    disableLoginButton();
                }
            }
            // This block repeats the password test with the e-mail as the outer condition. It runs
            // after the first block, so when the e-mail is non-empty its outcome is the one that
            // remains. When the e-mail is empty and the password is out of range, neither block
            // runs. The loginButton then stays unclickable from the reset above but keeps its previous
            // background.
            AppCompatEditText emailText = (AppCompatEditText) findCachedViewById(ViewIds.login_email_edittext);
            CharSequence email = emailText.getText();
            if (email != null && email.length() != 0) {
                IntProgression secondRange = new IntRange(8, 16);
                AppCompatEditText secondPasswordText = (TextInputEditText) findCachedViewById(ViewIds.login_password_edittext);
                Editable secondPassword = secondPasswordText.getText();
                if (secondPassword != null) {
                    secondLength = secondPassword.length();
                }
                if (secondLength != null) {
                    int length = secondLength;
                    if (secondRange.getFirst() <= length && length <= secondRange.getLast()) {
                        passwordValidWithEmail = true;
                    }
                }
                LoginActivity activity = LoginActivity.this;
                if (passwordValidWithEmail) {
                    activity.enableLoginButton();
                } else {
                    activity.disableLoginButton();
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }
    }
}
