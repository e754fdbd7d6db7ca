/*
 * Shows one privilege's detail screen. It takes the privilege id from the launch intent or a
 * deep-link Uri, observes the PrivilegeViewModel's LiveData and asks ApiClient for the privilege
 * status. onCreate calls checkNetwork, which calls loadData only while a network is active. The
 * retry button calls checkNetwork again, while countdown finish and onActivityResult with request
 * code 600 call loadData directly. loadData skips observer registration once privilegeDetail is
 * set and skips pager setup once adapter exists, so repeated calls mainly reissue the requests.
 * The countdown timer and the dialogs are kept in fields so they can be reached after creation.
 */
package com.valteno.thaismile.modules.promotion.privilege.detail;


import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kingfisher.easyviewindicator.AnyViewIndicator;
import com.valteno.thaismile.MainApplication;
import com.valteno.thaismile.R;
import com.valteno.thaismile.customview.LoadingContentWidgetInApp;
import com.valteno.thaismile.customview.NoInternetWidget;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeRedeemModel;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeTypeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import androidx.recyclerview.widget.PagerSnapHelper;

import app.ViewIds;
import app.base.TrackedActivity;
import app.dialog.ConfirmDialogFragment;
import app.dialog.RedeemCodeDialogFragment;
import app.api.ApiClient;
import app.session.AppContext;
import app.promotion.privilege.PrivilegeStatusCallback;
import app.promotion.privilege.PrivilegeViewModel;
import app.privilege.detail.EmptyCallback;
import app.privilege.detail.IndicatorScrollListener;
import app.privilege.detail.ParseResultHandler;
import app.privilege.detail.PrivilegeDetailObserver;
import app.privilege.detail.PrivilegeTypeObserver;
import app.privilege.detail.RedeemObserver;
import app.privilege.detail.UseCouponAction;
import app.home.adapter.PrivilegeDetailAdapter;
import app.core.Language;
import app.core.Prefs;
import app.util.ViewUtils;
import app.util.LiveDataFactory;

import unnamed.PrivilegeDetailStatusObserver;
import unnamed.PrivilegeDetailClickListener;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

public final class PrivilegeDetailActivity extends TrackedActivity {
    /**
     * Holds the static start entry point that other screens use to open this activity.
     */
    public static final Companion companion = new Companion(null);
    public PrivilegeDetailAdapter adapter;
    public CountDownTimer countDownTimer;
    public ConfirmDialogFragment confirmDialog;
    public RedeemCodeDialogFragment infoDialog;
    public PrivilegeDetailModel privilegeDetail;
    /**
     * Resolved on the first getValue through ViewModelProviders.of(this), so the view model is
     * scoped to this activity and outlives configuration changes.
     */
    public final Lazy viewModel = ViewUtils.lazy(new ViewModelFactory());
    /**
     * Starts empty; loadData overwrites it from the intent extra or the deep-link path segment
     * before any request is made.
     */
    public String privilegeId = "";
    public ConfirmDialogFragment popupDialog;
    public PrivilegeRedeemModel redeemModel;
    /**
     * Both read extras written by Companion.start, and only when first accessed; notiIdLazy is
     * read only when isFromNotiLazy is true.
     */
    public final Lazy isFromNotiLazy = ViewUtils.lazy(new IsFromNotiProvider());
    public final Lazy notiIdLazy = ViewUtils.lazy(new NotiIdProvider());
    /**
     * Default type list with ids 1, 2, 4 and 3; getTypeNameById searches it by numeric id.
     */
    public List<PrivilegeTypeModel> privilegeTypes = CollectionsKt.toList(CollectionsKt.arrayListOf(new PrivilegeTypeModel[]{new PrivilegeTypeModel("1", null, null), new PrivilegeTypeModel("2", null, null), new PrivilegeTypeModel("4", null, null), new PrivilegeTypeModel("3", null, null)}));
    public HashMap viewCache;

    public static final class Companion {

        /**
         * For example, mask 12 sets both bits, so the launch uses isFromNoti false and notiId -1
         * whatever values were passed in.
         */
        public static void start(Companion companion, Context context, String privilegeId, boolean isFromNoti, int notiId, int mask) {
            // Bits of the mask select the default values of the optional arguments.
            if ((mask & 4) != 0) {
                isFromNoti = false;
            }
            if ((mask & 8) != 0) {
                notiId = -1;
            }
            // While either global flag is set, the call returns without starting anything.
            if (!MainApplication.forceUpdateRequired && !MainApplication.freezeApp) {
                Intent intent = new Intent(context, PrivilegeDetailActivity.class);
                intent.putExtra("privilege_id", privilegeId);
                intent.putExtra("IS_FROM_NOTI", isFromNoti);
                // notiId travels as a String, so NotiIdProvider reads it with getStringExtra and
                // onCreate parses it back; the default -1 arrives as "-1".
                intent.putExtra("NOTI_ID", String.valueOf(notiId));
                // The activity is started before the cast below, so a context that isn't a
                // TrackedActivity opens the screen and then throws ClassCastException.
                ContextCompat.startActivity(context, intent, null);
                ((TrackedActivity) context).overridePendingTransition(R.anim.slide_left, 0);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Supplier behind the viewModel Lazy; it runs once, on the first access.
     */
    private final class ViewModelFactory extends Lambda<PrivilegeViewModel> implements Function0<PrivilegeViewModel> {
        ViewModelFactory() {
            super(0);
        }

        @Override
        public PrivilegeViewModel invoke() {
            return (PrivilegeViewModel) ViewModelProviders.of(PrivilegeDetailActivity.this).get(PrivilegeViewModel.class);
        }
    }

    private final class IsFromNotiProvider extends Lambda<Boolean> implements Function0<Boolean> {
        IsFromNotiProvider() {
            super(0);
        }

        @Override
        public Boolean invoke() {
            return PrivilegeDetailActivity.this.getIntent().getBooleanExtra("IS_FROM_NOTI", false);
        }
    }

    private final class NotiIdProvider extends Lambda<String> implements Function0<String> {
        NotiIdProvider() {
            super(0);
        }

        @Override
        public String invoke() {
            return PrivilegeDetailActivity.this.getIntent().getStringExtra("NOTI_ID");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privilege_detail);
        checkNetwork();
        // Marks the notification read only when the screen was opened from a notification. An
        // absent or non-numeric NOTI_ID leaves the id at -1, and a missing token throws
        // NullPointerException before the call.
        if (((Boolean) this.isFromNotiLazy.getValue()).booleanValue()) {
            int i = -1;
            try {
                String value = (String) this.notiIdLazy.getValue();
                if (value != null) {
                    i = Integer.parseInt(value);
                }
            } catch (NumberFormatException unused) {
            }
            String token = Prefs.getToken();
            if (token == null) {
                throw new NullPointerException();
            }
            ApiClient.INSTANCE.markNotificationRead(token, i, new ParseResultHandler(this));
        }
    }

    /**
     * Static accessor that lets helper classes reach the lazily created view model.
     */
    public static final PrivilegeViewModel getViewModel(PrivilegeDetailActivity activity) {
        return activity.getViewModel();
    }

    public final PrivilegeViewModel getViewModel() {
        return (PrivilegeViewModel) this.viewModel.getValue();
    }

    /**
     * Called from checkNetwork, from countdown finish, through reloadData and on returning with
     * request code 600, so every step below has to tolerate repeat calls.
     */
    public final void loadData() {
        String stringExtra = getIntent().getStringExtra("privilege_id");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.privilegeId = stringExtra;
        // A deep-link Uri overrides the extra. A Uri with no path segments makes
        // getLastPathSegment return null, which throws.
        Uri data = getIntent().getData();
        if (data != null) {
            String lastPathSegment = data.getLastPathSegment();
            if (lastPathSegment != null) {
                this.privilegeId = lastPathSegment;
            } else {
                throw new NullPointerException();
            }
        }
        ((LoadingContentWidgetInApp) findCachedViewById(ViewIds.loading)).showLoading();
        ((AppCompatImageView) findCachedViewById(ViewIds.back_arrow)).setOnClickListener(new PrivilegeDetailClickListener(0, this));
        ((ConstraintLayout) findCachedViewById(ViewIds.can_not_use_layout)).setOnClickListener(new PrivilegeDetailClickListener(1, this));
        ((AppCompatButton) findCachedViewById(ViewIds.btn_use)).setOnClickListener(new PrivilegeDetailClickListener(2, this));
        ((AppCompatButton) findCachedViewById(ViewIds.btn_login)).setOnClickListener(new PrivilegeDetailClickListener(3, this));
        // Observers are registered only while no detail is held. Once privilegeDetail is non-null,
        // later reloads skip this block, so observers don't pile up on the same LiveData.
        if (this.privilegeDetail == null) {
            PrivilegeViewModel viewModel = getViewModel();
            viewModel.getTypes().observe(this, new PrivilegeTypeObserver<>(this));
            getViewModel().getStatus().observe(this, new PrivilegeDetailStatusObserver<>(0, this));
            getViewModel().getError().observe(this, new PrivilegeDetailStatusObserver<>(1, this));
            ((MutableLiveData) getViewModel().detailLive.getValue()).observe(this, new PrivilegeDetailObserver<>(this));
            ((MutableLiveData) getViewModel().redeemLive.getValue()).observe(this, new RedeemObserver<>(this));
            ((MutableLiveData) getViewModel().loadingLive.getValue()).observe(this, new PrivilegeDetailStatusObserver<>(2, this));
        }
        // One-time pager setup. The fling listener is cleared first because
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when another
        // OnFlingListener is already set. The indicator starts at one item, position 0, and
        // IndicatorScrollListener follows the scrolling from then on.
        if (this.adapter == null) {
            this.adapter = new PrivilegeDetailAdapter(null, 1);
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.recycler_view);
            recyclerView.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(this.adapter);
            recyclerView.setNestedScrollingEnabled(false);
            ((AnyViewIndicator) findCachedViewById(ViewIds.recycler_view_indicator)).setItemCount(1);
            ((AnyViewIndicator) findCachedViewById(ViewIds.recycler_view_indicator)).setCurrentPosition(0);
            ((RecyclerView) findCachedViewById(ViewIds.recycler_view)).addOnScrollListener(new IndicatorScrollListener(this));
        }
        // Privilege types are requested first; the status request below runs only when the
        // connectivity check passes.
        getViewModel().loadPrivilegeTypes();
        PrivilegeViewModel viewModel2 = getViewModel();
        // A non-numeric userId prints the stack trace and sends 0. A null userId throws
        // NullPointerException, which this catch does not handle.
        long parsedUserId = 0;
        try {
            String userId = Prefs.getUserId();
            if (userId != null) {
                parsedUserId = Long.parseLong(userId);
            } else {
                throw new NullPointerException();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = ApiClient.INSTANCE;
        String token = Prefs.getToken();
        if (token == null) {
            throw new NullPointerException();
        }
        PrivilegeStatusCallback callback = new PrivilegeStatusCallback(viewModel2);
        // English is the fallback. Only the exact codes zh_TW, zh_CN and th switch it, so a code
        // such as en or zh_HK is sent as English.
        Language language = Language.English;
        String languageCode = Prefs.getLanguage();
        if (languageCode == null) {
            throw new NullPointerException();
        }
        switch (languageCode) {
            case "zh_TW":
                language = Language.TraditionalChinese;
                break;
            case "zh_CN":
                language = Language.SimplifiedChinese;
                break;
            case "th":
                language = Language.Thai;
                break;
            default:
                break;
        }
        // This is the same connectivity test as checkNetwork. With no active network, the request
        // is skipped and showNoInternet is called instead.
        Object systemService = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                && LiveDataFactory.isConnected(connectivityManager, "connectivityManager.activeNetworkInfo!!")) {
            // The request is enqueued asynchronously, and its result reaches a
            // PrivilegeStatusCallback built around the same view model whose LiveData was observed
            // above.
            ViewUtils.requestPrivilegeStatus(apiClient.service, token, parsedUserId, language.code, null, 8, null)
                    .enqueue(ApiClient.createCallback(apiClient, callback, null, 2));
        } else {
            apiClient.showNoInternet();
        }
    }

    /**
     * The same lazy view cache as in the condition screen: built on first use, and a null lookup
     * is repeated on each call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View findViewById = findViewById(id);
            this.viewCache.put(id, findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Keeps the types whose id parses to typeId and returns name_en of the first match, or "" when
     * none match. A non-numeric id throws NumberFormatException, and a null list or a null name_en
     * on the match throws NullPointerException. For example, typeId 4 matches the third default
     * entry.
     */
    public static final String getTypeNameById(PrivilegeDetailActivity privilegeDetailActivity, int typeId) {
        List<PrivilegeTypeModel> list = privilegeDetailActivity.privilegeTypes;
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                if (Integer.parseInt(((PrivilegeTypeModel) obj).getId()) == typeId) {
                    arrayList.add(obj);
                }
            }
            if (!arrayList.isEmpty()) {
                String name_en = ((PrivilegeTypeModel) arrayList.get(0)).getName_en();
                if (name_en != null) {
                    return name_en;
                }
                throw new NullPointerException();
            }
            return "";
        }
        throw new NullPointerException();
    }

    /**
     * Retry goes back through checkNetwork rather than loadData, so the connectivity check and the
     * widget state are refreshed before any request.
     */
    public static final void onRetry(PrivilegeDetailActivity privilegeDetailActivity) {
        privilegeDetailActivity.checkNetwork();
    }

    public static final void startConditionActivity(PrivilegeDetailActivity privilegeDetailActivity) {
        // The same flags as in start block navigation here. No extras are passed to the condition
        // screen.
        if (!MainApplication.forceUpdateRequired && !MainApplication.freezeApp) {
            // A plain launch with no extras and no transition override, unlike Companion.start.
            ContextCompat.startActivity(privilegeDetailActivity, new Intent(privilegeDetailActivity, PrivilegeConditionActivity.class), null);
        }
    }

    /**
     * Splits the remaining time into nested units and shows whole days in title_can_use and the
     * rest as HH : MM : SS in date_can_use. For example, 90061000 ms gives seconds 90061, minutes
     * 1501, hours 25 and days 1, so the screen shows 1 day and "01 : 01 : 01".
     */
    public static final void updateCountdown(PrivilegeDetailActivity privilegeDetailActivity, long millisUntilFinished) {
        String countdown_type;
        long seconds = millisUntilFinished / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        PrivilegeDetailModel privilegeDetailModel = privilegeDetailActivity.privilegeDetail;
        String countdownLabel = "";
        // The label comes from countdown_type. The hash check is always followed by equals, so
        // only the exact strings count_out and count_in pick a label. A null detail, a null type
        // or any other type leaves the label empty, so the title starts with a space.
        if (!(privilegeDetailModel == null || (countdown_type = privilegeDetailModel.getCountdown_type()) == null)) {
            int hashCode = countdown_type.hashCode();
            if (hashCode != -372026795) {
                if (hashCode == 1352077342 && countdown_type.equals("count_out")) {
                    countdownLabel = privilegeDetailActivity.getResources().getString(R.string.privilege_detail_countout_text_01);
                }
            } else if (countdown_type.equals("count_in")) {
                countdownLabel = privilegeDetailActivity.getResources().getString(R.string.privilege_detail_countin_text_01);
            }
        }
        AppCompatTextView titleCanUse = (AppCompatTextView) privilegeDetailActivity.findCachedViewById(ViewIds.title_can_use);
        titleCanUse.setText(countdownLabel + " " + days + " " + privilegeDetailActivity.getResources().getString(R.string.privilege_detail_countin_day));
        AppCompatTextView dateCanUse = (AppCompatTextView) privilegeDetailActivity.findCachedViewById(ViewIds.date_can_use);
        // Days are shown separately, so each smaller unit is reduced modulo its parent (hours %
        // 24, minutes % 60, seconds % 60) to keep each field within two digits.
        String format = String.format("%02d : %02d : %02d", Arrays.copyOf(new Object[]{Long.valueOf(hours % 24), Long.valueOf(minutes % 60), Long.valueOf(seconds % 60)}, 3));
        dateCanUse.setText(format);
    }

    public static final PrivilegeViewModel getViewModelOf(PrivilegeDetailActivity privilegeDetailActivity) {
        return privilegeDetailActivity.getViewModel();
    }

    public static final void reloadData(PrivilegeDetailActivity privilegeDetailActivity) {
        privilegeDetailActivity.loadData();
    }

    /**
     * Builds the confirm dialog from string resources and keeps it in confirmDialog. It can't be
     * cancelled by back or an outside tap. Confirm runs an empty callback, and the UseCouponAction
     * is attached to onDismiss, so the dismiss path carries the follow-up action.
     */
    public static final void showConfirmDialog(PrivilegeDetailActivity privilegeDetailActivity) {
        ConfirmDialogFragment.Companion dialogCompanion = ConfirmDialogFragment.Companion;
        String title = privilegeDetailActivity.getResources().getString(R.string.privilege_confirmpopup_text_01);
        String description = privilegeDetailActivity.getResources().getString(R.string.privilege_confirmpopup_text_02);
        String confirmText = privilegeDetailActivity.getResources().getString(R.string.privilege_confirmpopup_button_01);
        String cancelText = privilegeDetailActivity.getResources().getString(R.string.privilege_confirmpopup_button_02);
        privilegeDetailActivity.confirmDialog = ConfirmDialogFragment.Companion.newInstance(dialogCompanion, title, description, confirmText, cancelText, false, 16);
        ConfirmDialogFragment dialog = privilegeDetailActivity.confirmDialog;
        if (dialog == null) {
            throw new NullPointerException();
        }
        dialog.setCancelable(false);
        dialog.onConfirm = EmptyCallback.INSTANCE;
        dialog.onDismiss = new UseCouponAction(privilegeDetailActivity);
        dialog.show(privilegeDetailActivity.getSupportFragmentManager(), "dialogConfirmShow");
    }

    /**
     * Decides between loading and the no-internet widget. On every call it also installs a fresh
     * retry listener that calls back into this method through onRetry.
     */
    public final void checkNetwork() {
        Object systemService = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        // Connected only when the ConnectivityManager exists, it reports active network info and
        // LiveDataFactory.isConnected agrees; the same test guards the status request in loadData.
        boolean connected = connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                && LiveDataFactory.isConnected(connectivityManager, "connectivityManager.activeNetworkInfo!!");
        NoInternetWidget noInternetWidget = (NoInternetWidget) findCachedViewById(ViewIds.noInternet);
        if (connected) {
            noInternetWidget.hide();
            loadData();
        } else {
            noInternetWidget.show();
        }
        // Local Function0 for the widget's try-again action; it returns Unit because the widget
        // expects a Kotlin function.
        final class RetryListener extends Lambda<Unit> implements Function0<Unit> {
            RetryListener() {
                super(0);
            }

            @Override
            public Unit invoke() {
                PrivilegeDetailActivity.onRetry(PrivilegeDetailActivity.this);
                return Unit.INSTANCE;
            }
        }
        ((NoInternetWidget) findCachedViewById(ViewIds.noInternet)).setTryAgainListener(new RetryListener());
    }

    /**
     * Cancels any running timer first, so only one countdown updates the labels. It ticks every
     * 1000 ms through updateCountdown and calls loadData through reloadData when the time runs
     * out, which can start a new timer.
     */
    public final void startCountDownTimer(long millis) {
        CountDownTimer countDownTimer2 = this.countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        this.countDownTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onFinish() {
                PrivilegeDetailActivity.reloadData(PrivilegeDetailActivity.this);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                PrivilegeDetailActivity.updateCountdown(PrivilegeDetailActivity.this, millisUntilFinished);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Stops the ticks so that updateCountdown and reloadData don't run after the activity has
        // been destroyed.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Pairs with the slide_left entry in Companion.start: finishing uses no enter animation and
     * slides this screen out with slide_right.
     */
    @Override
    public void exitWithAnimation() {
        ActivityCompat.finishAfterTransition(this);
        overridePendingTransition(0, R.anim.slide_right);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 600 triggers a reload; any other result is left to the superclass.
        if (requestCode == 600) {
            loadData();
        }
    }
}
