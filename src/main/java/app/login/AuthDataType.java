/*
 * Gson type token that SessionResponseHandler uses to parse the device registration reply.
 */
package app.login;

import com.google.gson.reflect.TypeToken;

import app.model.response.InsertTokenModelResponse;

public final class AuthDataType extends TypeToken<InsertTokenModelResponse> {
}
