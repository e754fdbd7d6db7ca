package app.privilege.detail;


import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity;

import app.model.response.UnreadNotiModel;
import app.sort.SuccessCodes;
import com.google.gson.Gson;
import me.leolin.shortcutbadger.ShortcutBadger;

public final class ParseResultHandler extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    public final PrivilegeDetailActivity activity;

    public ParseResultHandler(PrivilegeDetailActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override public Unit invoke(Boolean isError, Integer responseCode, String result) {
        if (!isError && SuccessCodes.SUCCESS_CODES.contains(responseCode)) {
            Gson gson = new Gson();
            UnreadNotiModel res = (UnreadNotiModel) gson.fromJson(result, new DetailTypeToken().getType());
            Integer unreadTotal = res.unreadTotal;
            int countUnread = unreadTotal != null ? unreadTotal : 0;

            // Show the unread total, or clear it when there is none
            if (countUnread > 0) {
                ShortcutBadger.applyCount(activity, res.unreadTotal);
            } else {
                ShortcutBadger.removeCount(activity);
            }
        }
        return Unit.INSTANCE;
    }
}
