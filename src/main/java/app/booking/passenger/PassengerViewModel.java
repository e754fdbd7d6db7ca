/*
 * Keeps the passenger counts for the picker and applies its booking rules. The update methods
 * change a single PassengerModel inside LiveData in place, then call setValue with that same
 * object so observers redraw. A second LiveData carries message codes: 1 when the total cap stops
 * an add, 2 when an infant would outnumber adult-type passengers, and 3 when a child is added with
 * no adult-type passenger. adultCount counts adults, seniors and students together, starts at 1
 * and is never read back from the model. In every update method operation 0 adds and 1 removes,
 * and the wrapper methods at the end map picker buttons onto them.
 */
package app.booking.passenger;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valteno.thaismile.repository.model.PassengerModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class PassengerViewModel extends ViewModel {
    /**
     * Both LiveData objects are built by the initializer singletons on the first call to their
     * getters.
     */
    public final Lazy<MutableLiveData<PassengerModel>> passengerDataLazy = LazyKt.lazy(PassengerDataInitializer.INSTANCE);
    public final Lazy<MutableLiveData<Integer>> messageDataLazy = LazyKt.lazy(MessageDataInitializer.INSTANCE);
    // Passengers counted as adults: adult, senior and student
    public int adultCount = 1;

    public final MutableLiveData<PassengerModel> getPassengerData() {
        return this.passengerDataLazy.getValue();
    }

    public final MutableLiveData<Integer> getMessageData() {
        return this.messageDataLazy.getValue();
    }

    /**
     * E.g. adultCount 2 with 1 infant: 2 > 1, so a second infant is added, and a third then gets
     * code 2. The add is allowed while getTotal is at most 9; above that it posts code 1.
     */
    public final void updateInfant(int operation) {
        if (operation == 0) {
            if (getPassengerData().getValue().getTotal() <= 9) {
                if (this.adultCount > getPassengerData().getValue().getInfant()) {
                    getPassengerData().getValue().setInfant(getPassengerData().getValue().getInfant() + 1);
                } else {
                    getMessageData().setValue(2);
                }
            } else {
                getMessageData().setValue(1);
            }
        } else if (operation == 1) {
            // Removal has no lower bound here; the grey, unclickable minus icon at 0 stops taps.
            getPassengerData().getValue().setInfant(getPassengerData().getValue().getInfant() - 1);
        }
        // Re-emit the same model so observers refresh
        MutableLiveData<PassengerModel> passengerData = getPassengerData();
        PassengerModel passenger = getPassengerData().getValue();
        Intrinsics.checkNotNull(passenger);
        passengerData.setValue(passenger);
    }

    public final void updateAdult(int operation) {
        // Removal runs for operation 1 only. An add needs getTotal below 9; otherwise it posts
        // code 1 and changes nothing.
        if (operation != 0) {
            if (operation == 1) {
                getPassengerData().getValue().setAdult(getPassengerData().getValue().getAdult() - 1);
                this.adultCount--;
            }
        } else if (getPassengerData().getValue().getTotal() >= 9) {
            getMessageData().setValue(1);
        } else {
            getPassengerData().getValue().setAdult(getPassengerData().getValue().getAdult() + 1);
            this.adultCount++;
        }
        // Trims infants to adultCount. E.g. with 2 adults and 2 infants, removing an adult gives
        // adultCount 1 < 2, so infants fall to 1. adultCount moves by at most one per call, so a
        // single trim keeps step with it.
        if (this.adultCount < getPassengerData().getValue().getInfant()) {
            getPassengerData().getValue().setInfant(getPassengerData().getValue().getInfant() - 1);
        }
        // With no adult-type passenger left, every child is removed, matching updateChild's
        // refusal with code 3.
        if (this.adultCount == 0) {
            getPassengerData().getValue().setChild(0);
        }
        MutableLiveData<PassengerModel> passengerData = getPassengerData();
        PassengerModel passenger = getPassengerData().getValue();
        Intrinsics.checkNotNull(passenger);
        passengerData.setValue(passenger);
    }

    public final void updateChild(int operation) {
        if (operation == 0) {
            // Children need getTotal strictly below 9 and at least one adult-type passenger.
            if (getPassengerData().getValue().getTotal() < 9) {
                if (this.adultCount >= 1) {
                    getPassengerData().getValue().setChild(getPassengerData().getValue().getChild() + 1);
                } else {
                    getMessageData().setValue(3);
                }
            } else {
                getMessageData().setValue(1);
            }
        } else if (operation == 1) {
            // There is no lower bound, as with infants, and unlike adult-type removals this
            // touches neither adultCount nor infants.
            getPassengerData().getValue().setChild(getPassengerData().getValue().getChild() - 1);
        }
        MutableLiveData<PassengerModel> passengerData = getPassengerData();
        PassengerModel passenger = getPassengerData().getValue();
        Intrinsics.checkNotNull(passenger);
        passengerData.setValue(passenger);
    }

    /**
     * The same rules as updateAdult apply to seniors, and each senior also counts in adultCount.
     */
    public final void updateSenior(int operation) {
        if (operation != 0) {
            if (operation == 1) {
                getPassengerData().getValue().setSenior(getPassengerData().getValue().getSenior() - 1);
                this.adultCount--;
            }
        } else if (getPassengerData().getValue().getTotal() >= 9) {
            getMessageData().setValue(1);
        } else {
            getPassengerData().getValue().setSenior(getPassengerData().getValue().getSenior() + 1);
            this.adultCount++;
        }
        if (this.adultCount < getPassengerData().getValue().getInfant()) {
            getPassengerData().getValue().setInfant(getPassengerData().getValue().getInfant() - 1);
        }
        if (this.adultCount == 0) {
            getPassengerData().getValue().setChild(0);
        }
        MutableLiveData<PassengerModel> passengerData = getPassengerData();
        PassengerModel passenger = getPassengerData().getValue();
        Intrinsics.checkNotNull(passenger);
        passengerData.setValue(passenger);
    }

    /**
     * The same rules apply again to students, who also count in adultCount.
     */
    public final void updateStudent(int operation) {
        if (operation != 0) {
            if (operation == 1) {
                getPassengerData().getValue().setStudent(getPassengerData().getValue().getStudent() - 1);
                this.adultCount--;
            }
        } else if (getPassengerData().getValue().getTotal() >= 9) {
            getMessageData().setValue(1);
        } else {
            getPassengerData().getValue().setStudent(getPassengerData().getValue().getStudent() + 1);
            this.adultCount++;
        }
        if (this.adultCount < getPassengerData().getValue().getInfant()) {
            getPassengerData().getValue().setInfant(getPassengerData().getValue().getInfant() - 1);
        }
        if (this.adultCount == 0) {
            getPassengerData().getValue().setChild(0);
        }
        MutableLiveData<PassengerModel> passengerData = getPassengerData();
        PassengerModel passenger = getPassengerData().getValue();
        Intrinsics.checkNotNull(passenger);
        passengerData.setValue(passenger);
    }

    // The picker's buttons: type 0 adult or senior, 1 child or student; setCount adds (1) or
    // removes (0) an infant.
    public final void setCount(int add) {
        // add 1 becomes operation 0 (add); any other value becomes 1 (remove).
        updateInfant(add == 1 ? 0 : 1);
    }

    public final void increment(int type) {
        // Any type other than 0 is treated as a child.
        if (type == 0) updateAdult(0); else updateChild(0);
    }

    public final void decrement(int type) {
        if (type == 0) updateAdult(1); else updateChild(1);
    }

    public final void incrementSpecial(int type) {
        // Any type other than 0 is treated as a student.
        if (type == 0) updateSenior(0); else updateStudent(0);
    }

    public final void decrementSpecial(int type) {
        if (type == 0) updateSenior(1); else updateStudent(1);
    }
}
