/*
 * Robolectric test of MyFirebaseInstanceIdService for a logged-in member. A new token from
 * AppTestSupport.newDeviceToken must be stored in Prefs, and AppTestSupport.standIn() must map it
 * to "1001". A data message built from a Bundle must then post a notification whose title is the
 * message's "title" field.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.valteno.thaismile.utility.MyFirebaseInstanceIdService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.Prefs;
import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Test
    public void newTokenIsRegisteredForTheMemberAndMessagesAreShown() throws Exception {
        AppTestSupport.logIn();
        MyFirebaseInstanceIdService service = AppTestSupport.newDeviceToken("device-2");
        assertEquals("device-2", Prefs.getFirebaseToken());
        assertEquals("1001", AppTestSupport.standIn().deviceToken("device-2"));

        Bundle data = new Bundle();
        data.putString("content_type", "info");
        data.putString("notification_id", "43");
        data.putString("title", "Welcome");
        data.putString("description", "Thanks for joining");
        // Robolectric's launcher has no badge support, as many devices' launchers have none.
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification posted must carry "Welcome" as its title.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Welcome", shown.extras.getString(Notification.EXTRA_TITLE));
    }
}
