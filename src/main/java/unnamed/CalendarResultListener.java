/*
 * Click handler for the calendar picker screen, switched by kind. Kind 0 reads the model from the
 * activity, puts it in an Intent under "time", sets that Intent as an OK result and then closes.
 * Kind 1 closes without setting any result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valteno.thaismile.modules.booking.calendarpicker.CalendarActivity;

public final class CalendarResultListener implements View.OnClickListener {

    // 0 returns the picked time as the result, 1 just closes the screen.
    public final int kind;
    public final Object target;

    public CalendarResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            Intent intent = new Intent();
            intent.putExtra("time", CalendarActivity.getModel((CalendarActivity) this.target));
            ((CalendarActivity) this.target).setResult(Activity.RESULT_OK, intent);
            ((CalendarActivity) this.target).close();
            return;
        }
        if (kind == 1) {
            ((CalendarActivity) this.target).close();
        } else {
            // Any other kind ends in a NullPointerException, because throwing null does that.
            throw null;
        }
    }
}
