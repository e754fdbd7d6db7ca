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

    /** Runs the main looper until the condition holds; Retrofit answers arrive on it. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
