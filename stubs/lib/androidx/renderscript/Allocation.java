// Stand-in for androidx.renderscript.Allocation (the RenderScript support library, a device runtime that no registry
// serves): the cells are kept in a Java byte array (little-endian, RGBA for U8_4 pixels).
package androidx.renderscript;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Allocation extends BaseObj {
    public static final int USAGE_GRAPHICS_TEXTURE = 0x0002;

    public enum MipmapControl {
        MIPMAP_NONE
    }

    private final Type type;
    final byte[] data;

    private Allocation(RenderScript rs, Type type) {
        super(rs);
        this.type = type;
        this.data = new byte[type.getCount() * type.getElement().getBytesSize()];
    }

    /** A zero-filled allocation of the type. */
    public static Allocation createTyped(RenderScript rs, Type type) {
        type.checkValid();
        return new Allocation(rs, type);
    }

    /**
     * A U8_4 allocation the size of the bitmap, holding a copy of its pixels as stored in memory
     * (RGBA, premultiplied alpha).
     */
    public static Allocation createFromBitmap(RenderScript rs, Bitmap b, MipmapControl mips, int usage) {
        Bitmap source = b.getConfig() == Bitmap.Config.ARGB_8888 ? b : b.copy(Bitmap.Config.ARGB_8888, false);
        Allocation allocation = new Allocation(rs, new Type(rs, Element.U8_4(rs), source.getWidth(),
                source.getHeight()));
        source.copyPixelsToBuffer(ByteBuffer.wrap(allocation.data));
        return allocation;
    }

    public Type getType() {
        return type;
    }

    /**
     * Writes the cells into the bitmap's memory; the bitmap must be ARGB_8888 and of the
     * allocation's size.
     */
    public void copyTo(Bitmap b) {
        checkValid();
        if (!type.getElement().isKind("U8_4")) {
            throw new RSRuntimeException("Allocation is not of a pixel element");
        }
        if (b.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new RSRuntimeException("Bitmap config must be ARGB_8888");
        }
        if (b.getWidth() != type.getX() || b.getHeight() != Math.max(1, type.getY())) {
            throw new RSRuntimeException("Cannot update allocation from bitmap, sizes mismatch");
        }
        b.copyPixelsFromBuffer(ByteBuffer.wrap(data));
    }

    /**
     * Reads the cells as 32-bit integers.
     */
    public void copyTo(int[] d) {
        checkValid();
        if (type.getElement().getBytesSize() != 4) {
            throw new RSRuntimeException("Element size does not match an int array");
        }
        if (d.length < type.getCount()) {
            throw new RSRuntimeException("Array too small for allocation type");
        }
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(d, 0, type.getCount());
    }
}
