/*
 * Holds the privilege screen's state as lazily created LiveData: detail, types, redeem result,
 * status, search count, error and loading. Supplier objects build each one on first read, and the
 * result, error and status callbacks fill them. bindModel wires a paged privilege list from a
 * request model. loadPrivilegeTypes posts the four fixed category types with English and Thai
 * labels. Callers reach the LiveData through the getters or by casting a Lazy's value.
 */
package app.promotion.privilege;


import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.valteno.thaismile.R;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeTypeModel;

import java.util.List;
import java.util.Locale;

import app.model.request.privilege.PrivilegeListRequestModel;
import app.privilege.list.PrivilegeListDataSourceFactory;
import app.session.AppContext;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class PrivilegeViewModel extends ViewModel {
    /**
     * bindModel reads this field once, and the factory keeps the listener it was given, so assign
     * it before that call.
     */
    @Nullable public PrivilegeListener listener;
    public final Lazy detailLive = LazyKt.lazy(DetailLiveDataSupplier.INSTANCE);
    public final Lazy typeLive = LazyKt.lazy(TypeLiveDataSupplier.INSTANCE);
    public final Lazy redeemLive = LazyKt.lazy(RedeemLiveDataSupplier.INSTANCE);
    public final Lazy statusLive = LazyKt.lazy(IntLiveDataSupplier.STATUS);
    public final Lazy searchCountLive = LazyKt.lazy(IntLiveDataSupplier.SEARCH_COUNT);
    /**
     * This is the same Lazy object as searchCountLive, so both names reach one LiveData.
     */
    public final Lazy searchState = searchCountLive;
    /**
     * Stays null until bindModel runs.
     */
    @Nullable public PrivilegeListDataSourceFactory adapter;
    /**
     * Stays null until bindModel runs. Each bindModel call replaces it with a new LiveData, so
     * observers must move to the new one to see the new model's pages.
     */
    @Nullable public LiveData<PagedList<PrivilegeDetailModel>> pagedDetails;

    public final Lazy errorLive = LazyKt.lazy(IntLiveDataSupplier.ERROR);


    public final void bindModel(@NonNull PrivilegeListRequestModel model) {
        // Reading searchCountLive here creates it on the first call, and IntLiveDataSupplier
        // requires that to happen on the main thread.
        this.adapter = new PrivilegeListDataSourceFactory(model, this.listener, (MutableLiveData)this.searchCountLive.getValue());
        // The first load asks for 24 items, which is three pages of 8. Placeholders let the list
        // report its full size before every page has loaded.
        PagedList.Config config = (new PagedList.Config.Builder()).setInitialLoadSizeHint(24).setPageSize(8).setEnablePlaceholders(true).build();
        PrivilegeListDataSourceFactory adapter = this.adapter;

        // Guards the field read back just above, which cannot be null right after the assignment.
        Intrinsics.checkNotNull(adapter);

        this.pagedDetails = (new LivePagedListBuilder(adapter, config)).build();
    }

    public final Lazy loadingLive = LazyKt.lazy(IntLiveDataSupplier.LOADING);

    public PrivilegeViewModel() {
        LazyKt.lazy(IntLiveDataSupplier.EXTRA);
    }

    public final void loadPrivilegeTypes() {
        // The first read of typeLive creates an empty MutableLiveData through
        // TypeLiveDataSupplier.
        MutableLiveData livePrivilege = (MutableLiveData) typeLive.getValue();
        Locale ENGLISH = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(ENGLISH, "Locale.ENGLISH");
        // Thai is built from its language code because Locale has no constant for it.
        Locale THAI = new Locale("th");
        // Posts four types with ids 1 to 4. Each one resolves the same string resource twice, once
        // per locale, so both labels exist whatever the device language.
        livePrivilege.postValue(CollectionsKt.arrayListOf(new PrivilegeTypeModel[]{new PrivilegeTypeModel("1", (String) getLocalizedText(ENGLISH, R.string.privilege_din_button), (String) getLocalizedText(THAI, R.string.privilege_din_button)),
            new PrivilegeTypeModel("2",
            (String) getLocalizedText(ENGLISH, R.string.privilege_acc_button), (String) getLocalizedText(THAI, R.string.privilege_acc_button)), new PrivilegeTypeModel("3", (String) getLocalizedText(ENGLISH, R.string.privilege_shop_button), (String) getLocalizedText(THAI, R.string.privilege_shop_button)), new PrivilegeTypeModel("4", (String) getLocalizedText(ENGLISH, R.string.privilege_act_button), (String) getLocalizedText(THAI, R.string.privilege_act_button))}));
    }

    /**
     * Copies the app context's current configuration, overrides only its locale and reads the text
     * through a context created from that copy. Changing the copy instead of the original leaves
     * the shared Resources untouched.
     */
    public final String getLocalizedText(Locale locale, int resourceId) {
        Resources resources = AppContext.getContext().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "ContextManager.getInstan\u2026cationContext().resources");
        Configuration configuration = resources.getConfiguration();
        Configuration config = new Configuration(configuration);
        config.setLocale(locale);
        Context localizedContext = AppContext.getContext().createConfigurationContext(config);
        CharSequence text = localizedContext.getText(resourceId);

        // toString drops any styling spans the resource text carried.
        return text.toString();
    }

    /**
     * Implementations reach the paged list factory through the listener field.
     */
    public interface PrivilegeListener {
        void onShow();

        void onHide();
    }

    @NonNull
    public final MutableLiveData<Integer> getStatus() {
        // The first call creates the status LiveData holding 0.
        return (MutableLiveData)this.statusLive.getValue();
    }

    @NonNull
    public final MutableLiveData<List<PrivilegeTypeModel>> getTypes() {
        return (MutableLiveData)this.typeLive.getValue();
    }

    @NonNull

    public final MutableLiveData<Integer> getError() {
        // The first call creates the error LiveData holding 0.
        return (MutableLiveData)this.errorLive.getValue();
    }
}
