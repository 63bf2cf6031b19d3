// Stand-in for androidx.renderscript.Script (the RenderScript support library, a device runtime that no registry
// serves). Its exported variables are bound, and forEach and invoke run the script's Java stand-in (MemoryScript)
// in place of its compiled kernels.
package androidx.renderscript;

import android.util.SparseArray;

public class Script extends BaseObj {
    private final SparseArray<BaseObj> vars = new SparseArray<>();
    /** The script's code, set by ScriptC. */
    MemoryScript program;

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

    /**
     * Here the packed arguments v and the launch options sc are ignored, and the Java kernel runs
     * over the whole allocations; the real library passes both to the native kernel.
     */
    protected void forEach(int slot, Allocation ain, Allocation aout, FieldPacker v, LaunchOptions sc) {
        checkValid();
        if (ain == null && aout == null) {
            throw new RSRuntimeException("At least one of ain or aout is required to be non-null.");
        }
        program.forEach(slot, ain, aout);
    }

    protected void invoke(int slot, FieldPacker v) {
        checkValid();
        // In the real library a null FieldPacker invokes the function without arguments, whereas
        // this stub calls v.getData() unconditionally.
        program.invoke(slot, v.getData(), vars);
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
