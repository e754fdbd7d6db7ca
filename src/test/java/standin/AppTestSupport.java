package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Test helpers: the API stand-in for ApiClient, and waiting on the main looper for its answers. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static ApiStandIn standIn() {
        try {
            return ApiStandIn.shared();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The clickable view around the first TextView under root that shows text, or null. */
    public static android.view.View clickableWithText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            android.view.View view = root;
            while (view != null && !view.isClickable()) {
                view = view.getParent() instanceof android.view.View ? (android.view.View) view.getParent() : null;
            }
            return view;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = clickableWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a shown TextView under root contains the text. */
    public static boolean shows(android.view.View root, String text) {
        if (root.getVisibility() != android.view.View.VISIBLE) {
            return false;
        }
        if (root instanceof android.widget.TextView && String.valueOf(((android.widget.TextView) root).getText()).contains(text)) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Logs the stand-in's member in through the login screen. */
    public static void logIn() {
        standIn();
        com.valteno.thaismile.modules.login.LoginActivity activity = org.robolectric.Robolectric.buildActivity(com.valteno.thaismile.modules.login.LoginActivity.class).setup().get();
        ((android.widget.EditText) activity.findViewById(app.ViewIds.login_email_edittext)).setText("member@example.com");
        ((android.widget.EditText) activity.findViewById(app.ViewIds.login_password_edittext)).setText("secret1");
        activity.findViewById(app.ViewIds.login_button).performClick();
        idleUntil(() -> "1001".equals(app.core.Prefs.getUserId()));
    }

    /** The member's upcoming flight ABC123 of the stand-in's data, as the trip list hands it on. */
    public static com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightModel bookedFlight() {
        return new com.google.gson.Gson().fromJson("{\"reservation_number\":\"ABC123\",\"flight_number\":\"WE101\","
                + "\"departure_date_time\":\"2030-01-10 10:00:00\",\"datetime_booking\":\"2029-12-01 10:00:00\","
                + "\"origin\":{\"code\":\"BKK\",\"name\":\"Bangkok\"},\"destination\":{\"code\":\"CNX\",\"name\":\"Chiang Mai\"},"
                + "\"is_shareable\":\"1\"}", com.valteno.thaismile.repository.model.responsemodel.managebookingmodel.FlightModel.class);
    }

    /** Delivers a new device token to the app's push service, as Firebase would. */
    public static com.valteno.thaismile.utility.MyFirebaseInstanceIdService newDeviceToken(String token) {
        com.valteno.thaismile.utility.MyFirebaseInstanceIdService service =
                org.robolectric.Robolectric.setupService(com.valteno.thaismile.utility.MyFirebaseInstanceIdService.class);
        service.onNewToken(token);
        idleUntil(() -> standIn().deviceToken(token) != null);
        return service;
    }

    /** Runs the main looper until the condition holds; Retrofit answers arrive on it. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
