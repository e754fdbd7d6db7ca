package r0.a.j1

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object c {
    @JvmField
    @Volatile
    var choreographer: Choreographer? = null

    init {
        // Creates the main dispatcher eagerly; a failure yields null and the result is not kept.
        val mainDispatcher: b? = runCatching { r0.a.j1.a(a(Looper.getMainLooper(), true), null, false) }.getOrNull()
    }

    @JvmStatic
    fun a(looper: Looper, async: Boolean): Handler = when {
        // From API 28 the public createAsync factory exists, so only older releases reach the
        // hidden constructor.
        async && Build.VERSION.SDK_INT >= 28 -> Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        async -> try {
            // Only a missing constructor falls back; other reflection failures propagate to the
            // caller.
            Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            Handler(looper)
        }
        else -> Handler(looper)
    }
}
