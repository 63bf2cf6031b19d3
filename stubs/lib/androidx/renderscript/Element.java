// Stand-in for androidx.renderscript.Element (the RenderScript support library, a device runtime that no registry
// serves).
package androidx.renderscript;

/**
 * The type of one cell of an allocation.
 */
public class Element extends BaseObj {
    private final String kind;
    private final int bytesSize;

    private Element(RenderScript rs, String kind, int bytesSize) {
        super(rs);
        this.kind = kind;
        this.bytesSize = bytesSize;
    }

    /** A reference to an allocation. */
    public static Element ALLOCATION(RenderScript rs) {
        return new Element(rs, "ALLOCATION", 4);
    }

    /** A reference to a script. */
    public static Element SCRIPT(RenderScript rs) {
        return new Element(rs, "SCRIPT", 4);
    }

    /** Four unsigned bytes, such as an RGBA pixel. */
    public static Element U8_4(RenderScript rs) {
        return new Element(rs, "U8_4", 4);
    }

    /** A signed 32-bit integer. */
    public static Element I32(RenderScript rs) {
        return new Element(rs, "I32", 4);
    }

    public boolean isCompatible(Element e) {
        return this == e || (e != null && kind.equals(e.kind));
    }

    public int getBytesSize() {
        return bytesSize;
    }

    boolean isKind(String other) {
        return kind.equals(other);
    }
}
