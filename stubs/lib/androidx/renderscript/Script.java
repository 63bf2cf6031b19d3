// Stand-in for androidx.renderscript.Script (the RenderScript support library, a device runtime that no registry
// serves). The script's compiled kernels cannot run on this host: its exported variables are bound, while forEach
// and invoke leave every allocation as it is.
package androidx.renderscript;

import android.util.Log;
import android.util.SparseArray;

public class Script extends BaseObj {
    private static final String TAG = "RenderScript";

    private final SparseArray<BaseObj> vars = new SparseArray<>();
    private boolean warned;

    Script(RenderScript rs) {
        super(rs);
    }

    protected void setVar(int index, BaseObj o) {
        checkValid();
        vars.put(index, o);
    }

    protected FieldID createFieldID(int slot, Element e) {
        return new FieldID(this, slot);
    }

    protected KernelID createKernelID(int slot, int sig, Element ein, Element eout) {
        return new KernelID(this, slot, sig);
    }

    protected InvokeID createInvokeID(int slot) {
        return new InvokeID(this, slot);
    }

    protected void forEach(int slot, Allocation ain, Allocation aout, FieldPacker v, LaunchOptions sc) {
        checkValid();
        if (ain == null && aout == null) {
            throw new RSRuntimeException("At least one of ain or aout is required to be non-null.");
        }
        kernelUnavailable("forEach", slot);
    }

    protected void invoke(int slot, FieldPacker v) {
        checkValid();
        kernelUnavailable("invoke", slot);
    }

    private void kernelUnavailable(String call, int slot) {
        if (!warned) {
            warned = true;
            Log.w(TAG, "No RenderScript driver on this host: " + call + " of slot " + slot
                    + " leaves the allocations unchanged");
        }
    }

    public static final class FieldID extends BaseObj {
        final Script script;
        final int slot;

        FieldID(Script script, int slot) {
            super(script.rs);
            this.script = script;
            this.slot = slot;
        }
    }

    public static final class KernelID extends BaseObj {
        final Script script;
        final int slot;
        final int sig;

        KernelID(Script script, int slot, int sig) {
            super(script.rs);
            this.script = script;
            this.slot = slot;
            this.sig = sig;
        }
    }

    public static final class InvokeID extends BaseObj {
        final Script script;
        final int slot;

        InvokeID(Script script, int slot) {
            super(script.rs);
            this.script = script;
            this.slot = slot;
        }
    }

    public static final class LaunchOptions {
    }
}
