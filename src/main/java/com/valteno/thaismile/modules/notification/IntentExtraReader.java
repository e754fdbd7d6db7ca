/*
 * Supplies the notification screen's string extras on demand. Each instance holds an index and an
 * activity, and invoke returns the intent extra that the index selects.
 */
package com.valteno.thaismile.modules.notification;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads one of the notification's string extras, chosen by index.
 */
public final class IntentExtraReader extends Lambda<String> implements Function0<String> {
    /**
     * Indexes 0 to 5 pick, in order, the content, date string, id, image URL, link and title.
     */
    public final int index;
    /**
     * Typed as Object but cast to SpecificNotificationActivity on every read, so any other object
     * fails with ClassCastException when invoked.
     */
    public final Object activity;

    @Override
    public final String invoke() {
        switch (index) {
            case 0:
                return ((SpecificNotificationActivity) activity).getIntent().getStringExtra("Specific.Noti.CONTENT");
            case 1:
                return ((SpecificNotificationActivity) activity).getIntent().getStringExtra("Specific.Noti.DATE_STR");
            case 2:
                return ((SpecificNotificationActivity) activity).getIntent().getStringExtra("Specific.Noti.ID");
            case 3:
                return ((SpecificNotificationActivity) activity).getIntent().getStringExtra("Specific.Noti.IMAGE_URL");
            case 4:
                return ((SpecificNotificationActivity) activity).getIntent().getStringExtra("Specific.Noti.LINK");
            case 5:
                return ((SpecificNotificationActivity) activity).getIntent().getStringExtra("Specific.Noti.TITLE");
            // Any index outside 0 to 5 throws a NullPointerException instead of returning.
            default:
                throw null;
        }
    }

    public IntentExtraReader(int index, Object activity) {
        // The 0 given to Lambda is the function's arity, matching the no-argument Function0.
        super(0);
        this.index = index;
        this.activity = activity;
    }
}
