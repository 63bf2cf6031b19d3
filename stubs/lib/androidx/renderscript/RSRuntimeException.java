// Stand-in for androidx.renderscript.RSRuntimeException (the RenderScript support library, a device runtime that no
// registry serves).
package androidx.renderscript;

public class RSRuntimeException extends RuntimeException {

    public RSRuntimeException(String string) {
        super(string);
    }
}
