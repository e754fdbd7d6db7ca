/*
 * Gson type token for UnreadNotiModel, used by the booking result handler to parse the unread
 * counts.
 */
package app.promotion.campaign.detail;

import com.google.gson.reflect.TypeToken;

import app.model.response.UnreadNotiModel;

public final class DetailResponseTypeToken extends TypeToken<UnreadNotiModel>{
}
