// Stand-in for androidx.renderscript.Type (the RenderScript support library, a device runtime that no registry
// serves).
package androidx.renderscript;

/**
 * The shape of an allocation: an element repeated over X (and Y) cells; no Z, faces or mipmaps.
 */
public class Type extends BaseObj {
    private final Element element;
    private final int x;
    private final int y;

    Type(RenderScript rs, Element element, int x, int y) {
        super(rs);
        this.element = element;
        this.x = x;
        this.y = y;
    }

    public Element getElement() {
        return element;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return 0;
    }

    public boolean hasFaces() {
        return false;
    }

    public boolean hasMipmaps() {
        return false;
    }

    public int getCount() {
        return x * Math.max(1, y);
    }

    public static class Builder {
        private final RenderScript rs;
        private final Element element;
        private int x;

        public Builder(RenderScript rs, Element e) {
            if (e == null) {
                throw new RSRuntimeException("Element must not be null");
            }
            this.rs = rs;
            this.element = e;
        }

        public Builder setX(int value) {
            if (value < 1) {
                throw new RSRuntimeException("Values of less than 1 for Dimension X are not valid.");
            }
            x = value;
            return this;
        }

        public Type create() {
            if (x < 1) {
                throw new RSRuntimeException("Dimension X must be set.");
            }
            return new Type(rs, element, x, 0);
        }
    }
}
