// Stand-in for androidx.renderscript.RenderScript (the RenderScript support library, a device runtime that no
// registry serves): a context that holds allocations in Java memory; scripts run in Java (MemoryScript).
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    private final Context context;

    private RenderScript(Context context) {
        this.context = context;
    }

    public static RenderScript create(Context ctx) {
        if (ctx == null) {
            throw new RSRuntimeException("Context must not be null");
        }
        return new RenderScript(ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
    }

    public final Context getApplicationContext() {
        return context;
    }
}
