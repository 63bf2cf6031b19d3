// Stand-in for androidx.renderscript.ScriptC (the RenderScript support library, a device runtime that no registry
// serves): the base of reflected script classes.
package androidx.renderscript;

public class ScriptC extends Script {

    /**
     * The bitcode is checked to be present; the script's Java stand-in runs in its place.
     */
    protected ScriptC(RenderScript rs, String resName, byte[] bitcode32, byte[] bitcode64) {
        super(rs);
        if (bitcode32 == null && bitcode64 == null) {
            throw new RSRuntimeException("Loading of ScriptC script failed: no bitcode for " + resName);
        }
        if (!"memory".equals(resName)) {
            throw new RSRuntimeException("Loading of ScriptC script failed: no Java stand-in for " + resName);
        }
        program = new MemoryScript();
    }
}
