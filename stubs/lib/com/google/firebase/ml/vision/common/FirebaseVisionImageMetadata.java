// Stand-in for com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata (legacy Firebase ML Kit), which no
// registry here serves.
package com.google.firebase.ml.vision.common;

/**
 * Size, pixel format and rotation of a camera frame. The rotation is the clockwise quarter turns
 * that make the frame upright.
 */
public class FirebaseVisionImageMetadata {
    public static final int IMAGE_FORMAT_NV21 = 17;
    public static final int IMAGE_FORMAT_YV12 = 842094169;
    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 1;
    public static final int ROTATION_180 = 2;
    public static final int ROTATION_270 = 3;

    private final int width;
    private final int height;
    /**
     * Only stored and returned here: FirebaseVisionImage.fromByteBuffer reads just the leading
     * luminance plane whatever the format, where the library decodes the frame according to it.
     */
    private final int format;
    private final int rotation;

    private FirebaseVisionImageMetadata(int width, int height, int format, int rotation) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.rotation = rotation;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFormat() {
        return format;
    }

    public int getRotation() {
        return rotation;
    }

    public static class Builder {
        private int width;
        private int height;
        private int format = IMAGE_FORMAT_NV21;
        private int rotation = ROTATION_0;

        public Builder() {
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setFormat(int format) {
            if (format != IMAGE_FORMAT_NV21 && format != IMAGE_FORMAT_YV12) {
                throw new IllegalArgumentException("Unsupported image format: " + format);
            }
            this.format = format;
            return this;
        }

        public Builder setRotation(int rotation) {
            if (rotation < ROTATION_0 || rotation > ROTATION_270) {
                throw new IllegalArgumentException("Invalid rotation: " + rotation);
            }
            this.rotation = rotation;
            return this;
        }

        public FirebaseVisionImageMetadata build() {
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException("Image width and height must be positive");
            }
            return new FirebaseVisionImageMetadata(width, height, format, rotation);
        }
    }
}
