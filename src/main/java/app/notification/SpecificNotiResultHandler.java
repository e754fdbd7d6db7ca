/*
 * Handles the three-argument result of marking a pushed notification read. On a success code it
 * parses the response JSON for the unread total and sets or clears the launcher badge. An error or
 * any other code changes nothing.
 */
package app.notification;

import com.google.gson.Gson;
import com.valteno.thaismile.modules.notification.SpecificNotificationActivity;

import app.model.response.UnreadNotiModel;
import app.sort.SuccessCodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The answer of marking a pushed notification read: the launcher badge shows the new unread
 * total.
 */
public final class SpecificNotiResultHandler extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    public final SpecificNotificationActivity activity;

    public SpecificNotiResultHandler(SpecificNotificationActivity activity) {
        // super(3) gives the Kotlin lambda its arity of three parameters.
        super(3);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean isError, Integer code, String result) {
        if (!isError && SuccessCodes.SUCCESS_CODES.contains(code)) {
            UnreadNotiModel model = new Gson().fromJson(result, UnreadNotiModel.class);
            // Gson returns null for an empty body, and that, like a missing total, counts as 0.
            // For example, unreadTotal 5 puts 5 on the badge, while 0 or less clears it.
            int unread = model != null && model.unreadTotal != null ? model.unreadTotal : 0;
            if (unread > 0) {
                ShortcutBadger.applyCount(activity, unread);
            } else {
                ShortcutBadger.removeCount(activity);
            }
        }
        return Unit.INSTANCE;
    }
}
