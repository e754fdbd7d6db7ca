/*
 * Deletes the Firebase instance ID. LogoutResultHandler runs this on its own thread because the
 * call blocks; an IOException is printed and then ignored.
 */
package app.main.support;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

public final class LogoutJob implements Runnable {

    @Override
    public void run() {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
