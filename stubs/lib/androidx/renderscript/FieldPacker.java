// Stand-in for androidx.renderscript.FieldPacker (the RenderScript support library, a device runtime that no
// registry serves): arguments packed little-endian for a script call.
package androidx.renderscript;

public class FieldPacker {
    private final byte[] data;
    private int pos;

    public FieldPacker(int len) {
        data = new byte[len];
    }

    public void addI32(int v) {
        align(4);
        put(v, 4);
    }

    /** Adds an unsigned 32-bit value; v must lie in [0, 0xffffffff]. */
    public void addU32(long v) {
        if (v < 0 || v > 0xffffffffL) {
            throw new IllegalArgumentException("Saving value out of range for type");
        }
        align(4);
        put(v, 4);
    }

    public final byte[] getData() {
        return data;
    }

    private void align(int bytes) {
        while (pos % bytes != 0) {
            data[pos++] = 0;
        }
    }

    private void put(long v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            data[pos++] = (byte) (v >> (8 * i));
        }
    }
}
