// Stand-in for androidx.renderscript.BaseObj (the RenderScript support library, a device runtime that no registry
// serves).
package androidx.renderscript;

/**
 * An object of a RenderScript context; once destroyed it can no longer be used.
 */
public class BaseObj {
    final RenderScript rs;
    private boolean destroyed;

    BaseObj(RenderScript rs) {
        if (rs == null) {
            throw new RSRuntimeException("Invalid RenderScript context");
        }
        this.rs = rs;
    }

    public void destroy() {
        if (destroyed) {
            throw new RSRuntimeException("Object already destroyed");
        }
        destroyed = true;
    }

    void checkValid() {
        if (destroyed) {
            throw new RSRuntimeException("Object already destroyed");
        }
    }
}
