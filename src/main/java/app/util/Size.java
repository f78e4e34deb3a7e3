/*
 * Holds an immutable width and height pair, ordered from larger to smaller by comparing long and
 * short sides regardless of orientation.
 */
package app.util;

public class Size implements Comparable<Size> {
    /**
     * The width
     */
    public final int width;

    /**
     * The height
     */
    public final int height;

    /**
     * Accepts any int, including zero or negative values, without checking.
     */
    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Larger sizes come first; sizes that are not larger or smaller on both sides compare as equal
    @Override
    public int compareTo(Size other) {
        // Orientation is ignored: 1920x1080 against 1280x720 has 1920 > 1280 and 1080 > 720,
        // giving -1, while 1920x1080 against 1080x1920 gives 0.
        if (Math.max(width, height) > Math.max(other.width, other.height) &&
                Math.min(width, height) > Math.min(other.width, other.height)) {
            return -1;
        } else if (Math.max(width, height) < Math.max(other.width, other.height) &&
                Math.min(width, height) < Math.min(other.width, other.height)) {
            return 1;
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // Size.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Size other = (Size) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        // For 1920x1080 this gives 1920*31+1080 = 60600; int arithmetic wraps without error for
        // very large widths.
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
