/*
 * Sets up every content provider that the package manager lists for the app, by class name and
 * authority, then starts the activity named by the launch intent. Both are found by reflection, so
 * the code names no app class except for the list's view id. idleUntil looks at the first visible
 * fragment that has a view. printShown walks the view tree depth first, parent before children.
 * NATIVE graphics mode is what lets draw() put real pixels into the bitmap.
 */
package standin;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start, not a test (it asserts nothing): `mvn -B test -Dtest=AppStart`. Starts the API
 * stand-in, then the app as Android does (the manifest's Application, its content providers, the
 * launcher activity of its MAIN/LAUNCHER intent), waits until the first tab's list is filled from
 * the stand-in, prints the text shown on the screen and writes it to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppTestSupport.standIn();
        Application application = RuntimeEnvironment.getApplication();
        PackageManager packages = application.getPackageManager();
        ProviderInfo[] providers = packages.getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // providers is null when the package declares none, so an empty array stands in for it.
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // Class.forName throws if the declared class is missing, and asSubclass throws
            // ClassCastException if it is not a ContentProvider.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        // This needs a MAIN/LAUNCHER activity in the manifest; without one
        // getLaunchIntentForPackage returns null.
        Intent launch = packages.getLaunchIntentForPackage(application.getPackageName());
        // The launch intent is passed along, so the activity sees it from getIntent() as it would
        // on a device.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        AppTestSupport.idleUntil(() -> {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // Only the first visible fragment with a view is checked, and its answer is
                // returned even when false. For example, a visible home fragment with an empty
                // list makes the loop poll again.
                if (fragment.isVisible() && fragment.getView() != null) {
                    RecyclerView list = fragment.getView().findViewById(com.valteno.thaismile.R.id.recycler_view);
                    return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
                }
            }
            return false;
        });
        View root = activity.getWindow().getDecorView();
        printShown(root);
        // The size comes from the laid-out decor view. createBitmap throws if the width or height
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path is resolved against the working directory, which under mvn is the
        // project folder.
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/app-start.png");
    }

    private static void printShown(View view) {
        // getGlobalVisibleRect is false when no part of the view is on screen, so text hidden by
        // visibility or scrolled out of view is skipped, as are empty TextViews.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printShown(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
