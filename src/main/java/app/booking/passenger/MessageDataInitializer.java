/*
 * Builds the message LiveData for PassengerViewModel's lazy delegate and starts it at 0 rather
 * than null; the view model later sets 1, 2 or 3 as codes.
 */
package app.booking.passenger;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessageDataInitializer extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {
    /**
     * A single shared instance is enough, as the factory holds no state.
     */
    public static final MessageDataInitializer INSTANCE = new MessageDataInitializer();

    @Override // kotlin.jvm.functions.Function0
    public MutableLiveData<Integer> invoke() {
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        liveData.setValue(0);
        return liveData;
    }

    public MessageDataInitializer() {
        super(0);
    }
}
