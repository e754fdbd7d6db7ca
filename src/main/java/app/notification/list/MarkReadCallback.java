package app.notification.list;

import android.content.Context;

import q0.l.b.q;
import q0.l.c.i;

import app.model.response.UnreadNotiModel;
import app.sort.SuccessCodes;

/**
 * Runs when the mark-read request completes. An error or a non-success code does nothing, and the
 * row stays shown as read.
 */
public final class MarkReadCallback extends i implements q<Boolean, Integer, String, q0.h> {
    public final NotiAdapter adapter;
    public final Context context;

    @Override
    public Object c(Object error, Object code, Object result) {
        boolean hasError = (Boolean) error;
        int statusCode = ((Number) code).intValue();
        String resultJson = (String) result;
        if (!hasError && SuccessCodes.SUCCESS_CODES.contains(statusCode)) {
            UnreadNotiModel markReadResponse = (UnreadNotiModel) new s.h.e.e().b(resultJson, new MarkReadResponseType().b);
            Integer unreadCount = markReadResponse.unreadTotal;
            int ItemUnreadCount;
            // A missing unreadTotal counts as zero, so the c branch below is taken.
            if (unreadCount != null) {
                ItemUnreadCount = unreadCount;
            } else {
                ItemUnreadCount = 0;
            }

            // Only a positive total reaches s0.a.a.c.a; zero or a negative value goes to c.
            if (ItemUnreadCount > 0) {
                Integer unreadTotal = markReadResponse.unreadTotal;
                q0.l.c.h.b(unreadTotal);
                s0.a.a.c.a(context, unreadTotal);
            } else {
                s0.a.a.c.c(context);
            }

            // retry runs only after a successful reply, and only if the adapter has one.
            q0.l.b.a<q0.h> retry = adapter.retry;
            if (retry != null) {
                retry.a();
            }
        }

        return q0.h.a;
    }

    public MarkReadCallback(NotiAdapter adapter, Context context) {
        super(3);
        this.adapter = adapter;
        this.context = context;
    }
}
