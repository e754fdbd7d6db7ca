package app.booking.passenger;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valteno.thaismile.repository.model.PassengerModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

/**
 * For every update method, operation 0 adds one passenger, 1 removes one, and any other value only
 * re-emits the model. A refused add posts code 1 (passenger limit), 2 (infants already equal
 * adultCount) or 3 (no adult-type passenger) to messageData.
 */
public final class PassengerViewModel extends ViewModel {
    public final Lazy passengerData$delegate = LazyKt.lazy(PassengerViewModel$passengerData$2.INSTANCE);
    public final Lazy messageData$delegate = LazyKt.lazy(PassengerViewModel$messageData$2.INSTANCE);
    // Passengers counted as adults: adult, senior and student
    public int adultCount = 1;

    public final MutableLiveData<PassengerModel> getPassengerLiveData() {
        return getPassengerData();
    }

    public final MutableLiveData<PassengerModel> getPassengerData() {
        return (MutableLiveData) this.passengerData$delegate.getValue();
    }

    public final MutableLiveData<Integer> getMessageData() {
        return (MutableLiveData) this.messageData$delegate.getValue();
    }

    public final void updateInfant(int operation) {
        if (operation == 0) {
            if (((PassengerModel) getPassengerData().getValue()).getTotal() <= 9) {
                int i = this.adultCount;
                // Infants may not exceed adultCount. For example, with adultCount 2 and 2 infants,
                // a third infant posts code 2.
                if (i > ((PassengerModel) getPassengerData().getValue()).getInfant()) {
                    ((PassengerModel) getPassengerData().getValue()).setInfant(((PassengerModel) getPassengerData().getValue()).getInfant() + 1);
                } else {
                    getMessageData().setValue(2);
                }
            } else {
                getMessageData().setValue(1);
            }
        } else if (operation == 1) {
            ((PassengerModel) getPassengerData().getValue()).setInfant(((PassengerModel) getPassengerData().getValue()).getInfant() - 1);
        }
        // Re-emit the same model so observers refresh
        MutableLiveData<PassengerModel> passengerData = getPassengerData();
        PassengerModel passenger = getPassengerData().getValue();
        Intrinsics.checkNotNull(passenger);
        passengerData.setValue(passenger);
    }

    public final void updateAdult(int operation) {
        if (operation != 0) {
            if (operation == 1) {
                ((PassengerModel) getPassengerData().getValue()).setAdult(((PassengerModel) getPassengerData().getValue()).getAdult() - 1);
                int i = this.adultCount;
                this.adultCount = i - 1;
            }
        } else if (((PassengerModel) getPassengerData().getValue()).getTotal() >= 9) {
            getMessageData().setValue(1);
        } else {
            ((PassengerModel) getPassengerData().getValue()).setAdult(((PassengerModel) getPassengerData().getValue()).getAdult() + 1);
            int i2 = this.adultCount;
            this.adultCount = i2 + 1;
        }
        // Each call moves adultCount by at most 1, so dropping one infant restores infants ≤
        // adultCount. For example, adultCount going from 1 to 0 with 1 infant leaves 0 infants.
        if (this.adultCount < ((PassengerModel) getPassengerData().getValue()).getInfant()) {
            ((PassengerModel) getPassengerData().getValue()).setInfant(((PassengerModel) getPassengerData().getValue()).getInfant() - 1);
        }
        // Children require an adult-type passenger, so removing the last one clears all children.
        if (this.adultCount == 0) {
            ((PassengerModel) getPassengerData().getValue()).setChild(0);
        }
        MutableLiveData<PassengerModel> passengerData = getPassengerData();
        PassengerModel passenger = getPassengerData().getValue();
        Intrinsics.checkNotNull(passenger);
        passengerData.setValue(passenger);
    }

    public final void updateChild(int operation) {
        if (operation == 0) {
            // A child is added only while the total is below 9 and adultCount is at least 1.
            if (((PassengerModel) getPassengerData().getValue()).getTotal() < 9) {
                int i = this.adultCount;
                if (i >= 1) {
                    ((PassengerModel) getPassengerData().getValue()).setChild(((PassengerModel) getPassengerData().getValue()).getChild() + 1);
                } else {
                    getMessageData().setValue(3);
                }
            } else {
                getMessageData().setValue(1);
            }
        } else if (operation == 1) {
            ((PassengerModel) getPassengerData().getValue()).setChild(((PassengerModel) getPassengerData().getValue()).getChild() - 1);
        }
        MutableLiveData<PassengerModel> passengerData = getPassengerData();
        PassengerModel passenger = getPassengerData().getValue();
        Intrinsics.checkNotNull(passenger);
        passengerData.setValue(passenger);
    }

    public final void updateSenior(int operation) {
        if (operation != 0) {
            if (operation == 1) {
                ((PassengerModel) getPassengerData().getValue()).setSenior(((PassengerModel) getPassengerData().getValue()).getSenior() - 1);
                int i = this.adultCount;
                this.adultCount = i - 1;
            }
        } else if (((PassengerModel) getPassengerData().getValue()).getTotal() >= 9) {
            getMessageData().setValue(1);
        } else {
            ((PassengerModel) getPassengerData().getValue()).setSenior(((PassengerModel) getPassengerData().getValue()).getSenior() + 1);
            int i2 = this.adultCount;
            this.adultCount = i2 + 1;
        }
        // Same infant and child rules as updateAdult.
        if (this.adultCount < ((PassengerModel) getPassengerData().getValue()).getInfant()) {
            ((PassengerModel) getPassengerData().getValue()).setInfant(((PassengerModel) getPassengerData().getValue()).getInfant() - 1);
        }
        if (this.adultCount == 0) {
            ((PassengerModel) getPassengerData().getValue()).setChild(0);
        }
        MutableLiveData<PassengerModel> passengerData = getPassengerData();
        PassengerModel passenger = getPassengerData().getValue();
        Intrinsics.checkNotNull(passenger);
        passengerData.setValue(passenger);
    }

    public final void updateStudent(int operation) {
        if (operation != 0) {
            if (operation == 1) {
                ((PassengerModel) getPassengerData().getValue()).setStudent(((PassengerModel) getPassengerData().getValue()).getStudent() - 1);
                int i = this.adultCount;
                this.adultCount = i - 1;
            }
        } else if (((PassengerModel) getPassengerData().getValue()).getTotal() >= 9) {
            getMessageData().setValue(1);
        } else {
            ((PassengerModel) getPassengerData().getValue()).setStudent(((PassengerModel) getPassengerData().getValue()).getStudent() + 1);
            int i2 = this.adultCount;
            this.adultCount = i2 + 1;
        }
        // Same infant and child rules as updateAdult.
        if (this.adultCount < ((PassengerModel) getPassengerData().getValue()).getInfant()) {
            ((PassengerModel) getPassengerData().getValue()).setInfant(((PassengerModel) getPassengerData().getValue()).getInfant() - 1);
        }
        if (this.adultCount == 0) {
            ((PassengerModel) getPassengerData().getValue()).setChild(0);
        }
        MutableLiveData<PassengerModel> passengerData = getPassengerData();
        PassengerModel passenger = getPassengerData().getValue();
        Intrinsics.checkNotNull(passenger);
        passengerData.setValue(passenger);
    }

    // The picker's buttons: type 0 adult or senior, 1 child or student; setCount adds (1) or
    // removes (0) an infant.
    public final void setCount(int add) {
        updateInfant(add == 1 ? 0 : 1);
    }

    public final void increment(int type) {
        if (type == 0) updateAdult(0); else updateChild(0);
    }

    public final void decrement(int type) {
        if (type == 0) updateAdult(1); else updateChild(1);
    }

    public final void incrementSpecial(int type) {
        if (type == 0) updateSenior(0); else updateStudent(0);
    }

    public final void decrementSpecial(int type) {
        if (type == 0) updateSenior(1); else updateStudent(1);
    }
}
