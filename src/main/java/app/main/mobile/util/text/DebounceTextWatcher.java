/*
 * Runs the callback, on the given Handler's thread, only for the last text in a burst of edits.
 * The pending Runnable lives in a Ref holder passed in, so code outside this watcher can reach it
 * too. Each afterTextChanged removes it and posts a fresh one.
 */
package app.main.mobile.util.text;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Hands the text on once typing has paused for 400 ms; each change cancels the pending call.
 */
public final class DebounceTextWatcher implements TextWatcher {
    private static final long DELAY = 400L;

    public final Ref.ObjectRef<Runnable> pending;
    public final Handler handler;
    public final Function1<? super String, ?> afterTextChanged;

    public DebounceTextWatcher(Ref.ObjectRef<Runnable> pending, Handler handler, Function1<? super String, ?> afterTextChanged) {
        this.pending = pending;
        this.handler = handler;
        this.afterTextChanged = afterTextChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (pending.element != null) {
            handler.removeCallbacks(pending.element);
        }
        // The text is copied now because the Editable keeps changing before the delayed call runs.
        String text = s.toString();
        pending.element = () -> afterTextChanged.invoke(text);
        // Edits at 0, 200 and 500 ms each cancel the last post, so only the 500 ms text is
        // delivered, at 900 ms.
        handler.postDelayed(pending.element, DELAY);
    }
}
