/*
 * Copies one debug value to the system clipboard. Kind 2 copies the Firebase token field, 1 the
 * user token field and 0 the auth key field, and any other kind throws NullPointerException.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.ViewIds
import com.valteno.thaismile.modules.DebugActivity

class DebugClickListener(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        // target must be a DebugActivity or the cast throws.
        val activity = target as DebugActivity
        when (kind) {
            2 -> {
                activity.run {
                    with(getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager) {
                        // Passes the field's current text as a CharSequence, which replaces
                        // whatever the clipboard held.
                        setText(findViewById<AppCompatEditText>(ViewIds.firebase_token_et).text)
                    }
                }
            }
            1 -> {
                activity.run {
                    with(getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager) {
                        setText(findViewById<AppCompatEditText>(ViewIds.user_token_et).text)
                    }
                }
            }
            0 -> {
                activity.run {
                    with(getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager) {
                        setText(findViewById<AppCompatEditText>(ViewIds.auth_key_et).text)
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
