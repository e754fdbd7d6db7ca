/*
 * Checks whether the active network is connected and returns a Glide request manager tied to a
 * view. isConnected is false when there is no active network at all.
 */
package app.util;

import android.net.ConnectivityManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Connectivity and image-loading helpers the adapters and screens share.
 */
public final class LiveDataFactory {

    private LiveDataFactory() {
    }

    public static boolean isConnected(ConnectivityManager manager, String message) {
        return manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnected();
    }

    public static RequestManager requestManagerOf(View view, String message) {
        return Glide.with(view);
    }
}
