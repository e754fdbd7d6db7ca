/*
 * Holds two lazily created LiveData. One is an integer state that starts at 0 and drives the
 * confirm button; the other holds the parsed lookup details. Each is built by its factory on first
 * access.
 */
package app.checkin;

import androidx.lifecycle.MutableLiveData;

import app.base.BooleanViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CheckInViewModel extends BooleanViewModel {
    public final Lazy countStateLazy;
    public final Lazy detailsStateLazy;

    public CheckInViewModel() {
        this.countStateLazy = LazyKt.lazy(CountStateFactory.INSTANCE);
        this.detailsStateLazy = LazyKt.lazy(DetailsStateFactory.INSTANCE);
    }

    /**
     * The cast holds because CountStateFactory is what creates this value.
     */
    public final MutableLiveData<Integer> getCountState() {
        return (MutableLiveData) this.countStateLazy.getValue();
    }
}
