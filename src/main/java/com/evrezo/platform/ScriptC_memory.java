/*
 * Java binding for the RenderScript script named "memory". It loads the script's 32- and 64-bit
 * bitcode, pushes six global variables to it through cached setters, and exposes one per-pixel
 * kernel and two invokable functions. Each export is addressed by a fixed numeric slot. The
 * setters write the value to the script first and then keep a Java-side copy that the getters
 * return.
 */
package com.evrezo.platform;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.FieldPacker;
import androidx.renderscript.RSRuntimeException;
import androidx.renderscript.RenderScript;
import androidx.renderscript.Script;
import androidx.renderscript.ScriptC;
import androidx.renderscript.Type;

public class ScriptC_memory extends ScriptC {
    private static final String __rs_resource_name = "memory";
    public ScriptC_memory(RenderScript rs) {
        // The resource name and both bitcode variants go to ScriptC, which picks the variant for
        // the device's pointer size.
        super(rs, __rs_resource_name, memoryBitCode.getBitCode32(), memoryBitCode.getBitCode64());
        // These Element handles are created once per RenderScript context, so forEach_root can
        // check types without building new elements on every launch.
        __ALLOCATION = Element.ALLOCATION(rs);
        __SCRIPT = Element.SCRIPT(rs);
        __U8_4 = Element.U8_4(rs);
    }

    private Element __ALLOCATION;
    private Element __SCRIPT;
    private Element __U8_4;
    private FieldPacker __rs_fp_ALLOCATION;
    private FieldPacker __rs_fp_SCRIPT;
    /**
     * The slot numbers 0 to 5 must match the order of the globals in the script. A mismatch would
     * make setVar write into the wrong script variable.
     */
    private final static int mExportVarIdx_gIn = 0;
    private Allocation mExportVar_gIn;
    private final static int mExportVarIdx_gOut = 1;
    private Allocation mExportVar_gOut;
    private final static int mExportVarIdx_gScript = 2;
    private Script mExportVar_gScript;
    private final static int mExportVarIdx_sharpness = 3;
    private Allocation mExportVar_sharpness;
    private final static int mExportVarIdx_brightness = 4;
    private Allocation mExportVar_brightness;
    private final static int mExportVarIdx_noise = 5;
    private Allocation mExportVar_noise;
    /**
     * The method is synchronized so the native write and the cached copy are updated together.
     * get_gIn returns only this cached copy, not the script's current value, and it is null until
     * a setter runs.
     */
    public synchronized void set_gIn(Allocation v) {
        setVar(mExportVarIdx_gIn, v);
        mExportVar_gIn = v;
    }

    public Allocation get_gIn() {
        return mExportVar_gIn;
    }

    public FieldID getFieldID_gIn() {
        return createFieldID(mExportVarIdx_gIn, null);
    }

    public synchronized void set_gOut(Allocation v) {
        setVar(mExportVarIdx_gOut, v);
        mExportVar_gOut = v;
    }

    public Allocation get_gOut() {
        return mExportVar_gOut;
    }

    public FieldID getFieldID_gOut() {
        return createFieldID(mExportVarIdx_gOut, null);
    }

    public synchronized void set_gScript(Script v) {
        setVar(mExportVarIdx_gScript, v);
        mExportVar_gScript = v;
    }

    public Script get_gScript() {
        return mExportVar_gScript;
    }

    public FieldID getFieldID_gScript() {
        return createFieldID(mExportVarIdx_gScript, null);
    }

    public synchronized void set_sharpness(Allocation v) {
        setVar(mExportVarIdx_sharpness, v);
        mExportVar_sharpness = v;
    }

    public Allocation get_sharpness() {
        return mExportVar_sharpness;
    }

    public FieldID getFieldID_sharpness() {
        return createFieldID(mExportVarIdx_sharpness, null);
    }

    public synchronized void set_brightness(Allocation v) {
        setVar(mExportVarIdx_brightness, v);
        mExportVar_brightness = v;
    }

    public Allocation get_brightness() {
        return mExportVar_brightness;
    }

    public FieldID getFieldID_brightness() {
        return createFieldID(mExportVarIdx_brightness, null);
    }

    public synchronized void set_noise(Allocation v) {
        setVar(mExportVarIdx_noise, v);
        mExportVar_noise = v;
    }

    public Allocation get_noise() {
        return mExportVar_noise;
    }

    public FieldID getFieldID_noise() {
        return createFieldID(mExportVarIdx_noise, null);
    }

    private final static int mExportForEachIdx_root = 0;
    public KernelID getKernelID_root() {
        return createKernelID(mExportForEachIdx_root, 31, null, null);
    }

    public void forEach_root(Allocation ain, Allocation aout) {
        forEach_root(ain, aout, null);
    }

    /**
     * Both allocations must hold U8_4 elements, four unsigned bytes per cell, and must have
     * identical shapes. If either check fails, an RSRuntimeException is thrown before anything is
     * sent to the script.
     */
    public void forEach_root(Allocation ain, Allocation aout, LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // Verify dimensions
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        // Every dimension, the cell count, and the faces and mipmap flags must be equal. For
        // example, a 640x480 input with a 640x479 output is rejected here.
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces()  != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        // No user data is passed. A null LaunchOptions means the kernel runs over the whole
        // allocation.
        forEach(mExportForEachIdx_root, ain, aout, null, sc);
    }

    private final static int mExportFuncIdx_getPixContrast = 0;
    public InvokeID getInvokeID_getPixContrast() {
        return createInvokeID(mExportFuncIdx_getPixContrast);
    }

    public void invoke_getPixContrast(long index, long length) {
        // Eight bytes hold exactly two 32-bit arguments, packed in the order the script function
        // declares them.
        FieldPacker getPixContrast_fp = new FieldPacker(8);
        // The Java longs are packed as unsigned 32-bit values, so both index and length must fit
        // in the range 0 to 4294967295.
        getPixContrast_fp.addU32(index);
        getPixContrast_fp.addU32(length);
        invoke(mExportFuncIdx_getPixContrast, getPixContrast_fp);
    }

    private final static int mExportFuncIdx_filter = 1;
    public InvokeID getInvokeID_filter() {
        return createInvokeID(mExportFuncIdx_filter);
    }

    public void invoke_filter(int width, int height) {
        FieldPacker filter_fp = new FieldPacker(8);
        // Unlike getPixContrast, width and height are packed as signed 32-bit integers.
        filter_fp.addI32(width);
        filter_fp.addI32(height);
        invoke(mExportFuncIdx_filter, filter_fp);
    }

}
