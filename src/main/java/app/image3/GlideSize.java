/*
 * Immutable pair of integer width and height with value equality, so two sizes with equal
 * dimensions compare equal and hash alike.
 */
package app.image3;

/**
 * Width and height of an image request.
 */
public final class GlideSize {

    public final int width;

    public final int height;

    public GlideSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GlideSize other)) return false;
        if (width != other.width) return false;
        if (height != other.height) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines the fields as 31 * width + height; for example, width 100 and height
        // 50 give 3150.
        int result = width;
        result = 31 * result + height;
        return result;
    }

    @Override
    public final String toString() {
        return "GlideSize(" +
                "width=" + width +
                ", height=" + height +
                ')';
    }
}
