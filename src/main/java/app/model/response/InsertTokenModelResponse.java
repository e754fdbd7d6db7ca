/*
 * A Gson model of the insert-token reply that maps token_id to id and token to token; if token_id
 * is missing, id keeps the int default 0.
 */
package app.model.response;


import com.google.gson.annotations.SerializedName;
import java.util.Objects;


public final class InsertTokenModelResponse {

    @SerializedName("token_id")
    public int id;

    @SerializedName("token")
    public String token;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InsertTokenModelResponse)) {
            return false;
        }
        InsertTokenModelResponse other = (InsertTokenModelResponse) o;
        return id == other.id && Objects.equals(token, other.token);
    }

    @Override
    public int hashCode() {
        // Returns 0 for every instance, which still agrees with equals because equal objects then
        // share a hash.
        return 0;
    }

    @Override
    public String toString() {
        return "InsertTokenModelResponse(token_id=" + id + ", token=" + token + ")";
    }
}
