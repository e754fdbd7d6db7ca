/*
 * Handles the reply to a mark-as-read request as a three-argument Kotlin function taking an error
 * flag, a status code and a JSON body. On a success status it parses the body into
 * UnreadNotiModel, sets or clears the launcher badge from the unread total, and then calls the
 * adapter's retry function if one is present. On an error flag or a status outside SuccessCodes it
 * does nothing and just returns Unit.
 */
package app.notification.list;


import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;


import app.model.response.UnreadNotiModel;
import app.sort.SuccessCodes;
import me.leolin.shortcutbadger.ShortcutBadger;

public final class MarkReadCallback extends Lambda implements Function3 {
    public final NotiAdapter adapter;
    public final Context context;

    @Override
    public Object invoke(Object error, Object code, Object result) {
        boolean hasError = (Boolean) error;
        int statusCode = ((Number) code).intValue();
        String resultJson = (String) result;
        if (!hasError && SuccessCodes.SUCCESS_CODES.contains(statusCode)) {
            UnreadNotiModel markReadResponse = (UnreadNotiModel) new Gson().fromJson(resultJson, new MarkReadResponseType().getType());
            // A null unreadTotal is treated as 0, so the badge is removed rather than set.
            Integer unreadCount = markReadResponse.unreadTotal;
            int itemUnreadCount;
            if (unreadCount != null) {
                itemUnreadCount = unreadCount;
            } else {
                itemUnreadCount = 0;
            }

            // Only a positive total reaches ShortcutBadger.applyCount; zero or a negative value goes to removeCount.
            if (itemUnreadCount > 0) {
                Integer unreadTotal = markReadResponse.unreadTotal;
                Intrinsics.checkNotNull(unreadTotal);
                ShortcutBadger.applyCount(context, unreadTotal);
            } else {
                ShortcutBadger.removeCount(context);
            }

            // Read from the adapter when the reply arrives, so whatever retry holds at that moment
            // is what runs.
            Function0<Unit> retry = adapter.retry;
            if (retry != null) {
                retry.invoke();
            }
        }

        return Unit.INSTANCE;
    }

    public MarkReadCallback(NotiAdapter adapter, Context context) {
        super(3);
        this.adapter = adapter;
        this.context = context;
    }
}
