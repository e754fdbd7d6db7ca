package app.privilege.list

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class LocationResolveListener<TResult>(private val presenter: LocationTracker<*>, private val task: Task<LocationSettingsResponse>) : OnCompleteListener<LocationSettingsResponse> {
    override fun onComplete(it: Task<LocationSettingsResponse>) {
        try {
            // Reads the task given to the constructor, not the one passed in; a failed task is
            // rethrown as ApiException.
            task.getResult(ApiException::class.java)
            // All location settings are satisfied. The client can initialize location
            // requests here.
            presenter.requestLocationUpdates()
        } catch (exception: ApiException) {
            // Runs for every ApiException before the status is checked, so loading ends even when
            // the settings dialog follows.
            presenter.onRequestEnd?.invoke()
            // Any status other than RESOLUTION_REQUIRED ends here with no further action.
            when (exception.statusCode) {
                CommonStatusCodes.RESOLUTION_REQUIRED -> {
                    // Location settings are not satisfied. But could be fixed by showing the
                    // user a dialog.
                    try {
                        // Cast to a resolvable exception.
                        val resolvable = exception as ResolvableApiException
                        val activity = presenter.activity as Activity
                        val status = resolvable.status
                        // Show the dialog; the result comes back in onActivityResult().
                        if (status.hasResolution()) {
                            // Request code 1234 must match the check in
                            // NearbyPrivilegeListFragment.onActivityResult, which resumes updates on
                            // RESULT_OK.
                            activity.startIntentSenderForResult(
                                status.resolution!!.intentSender, 1234, null, 0, 0, 0
                            )
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        // Ignore the error.
                    } catch (e: ClassCastException) {
                        // Ignore the error.
                    }

                }
            }
        }

    }
}
