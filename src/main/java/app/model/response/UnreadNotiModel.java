/*
 * A Gson model holding the unread_total count, which stays null until it is parsed or set; equals
 * and hashCode both compare that single field null-safely.
 */
package app.model.response;


import com.google.gson.annotations.SerializedName;
import java.util.Objects;


public final class UnreadNotiModel {

    @SerializedName("unread_total")
    public Integer unreadTotal = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnreadNotiModel)) {
            return false;
        }
        UnreadNotiModel other = (UnreadNotiModel) o;
        return Objects.equals(unreadTotal, other.unreadTotal);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(unreadTotal);
    }

    public String toString() {
        // The label reads unreadCount, while the field is unreadTotal.
        return "UnreadNotiModel(unreadCount=" + unreadTotal + ")";
    }
}
