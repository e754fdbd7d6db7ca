package app.session;


import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContext {

    @SuppressLint("StaticFieldLeak")
    public static final AppContext instance = new AppContext();
    public Context context;

    /**
     * Until setContext has run, this never returns a context; the null branch ends in a throw.
     */
    public final Context getContext() {
        final Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        return context;
    }

    /**
     * A later call replaces the stored context.
     */
    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
