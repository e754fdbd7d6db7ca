package app.setup

import android.app.Application
import app.session.AppContext
import com.google.firebase.FirebaseApp

/**
 * Start-up of what the app shares: the application context (read by Prefs, ApiClient and the
 * callbacks) and Firebase, configured from the google_app_id and related string resources.
 */
object SdkSetup {
    @JvmStatic
    fun initialize(application: Application) {
        AppContext.context = application
        if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application)
    }
}
