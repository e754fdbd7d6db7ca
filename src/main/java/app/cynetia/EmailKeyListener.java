/*
 * Only the release of Enter is consumed. It hides the soft keyboard through the activity's input
 * method service, then clears the field's focus. All other keys pass through untouched.
 */
package app.cynetia;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.valteno.thaismile.modules.cynetia.CyneTiaActivity;

/**
 * Enter in the e-mail field closes the keyboard.
 */
public final class EmailKeyListener implements View.OnKeyListener {
    public final CyneTiaActivity activity;
    public final AppCompatEditText editText;

    public EmailKeyListener(CyneTiaActivity activity, AppCompatEditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Returning false lets the field handle Enter's key-down and every other key as usual, so
        // the keyboard is hidden once per press.
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
        return true;
    }
}
