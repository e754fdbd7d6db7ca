/*
 * A Gson model of the register reply that maps customerid to customerID and authkey to auhKey;
 * both are wrapper or reference types, so a missing key leaves the field null.
 */
package app.model.response;


import com.google.gson.annotations.SerializedName;
import java.util.Objects;


public final class RegisterModelResponse {
    @SerializedName("customerid")
    public Long customerID;

    @SerializedName("authkey")
    public String auhKey;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegisterModelResponse)) {
            return false;
        }
        RegisterModelResponse other = (RegisterModelResponse) o;
        return Objects.equals(customerID, other.customerID) && Objects.equals(auhKey, other.auhKey);
    }

    @Override
    public int hashCode() {
        // Returns 0 for every instance; this stays consistent with equals, which compares both
        // fields null-safely.
        return 0;
    }

    @Override
    public String toString() {
        return "RegisterModelResponse(customerID=" + customerID +
                ", auhKey=" + auhKey + ")";
    }
}
