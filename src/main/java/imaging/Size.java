/*
 * Immutable width-height pair used to compare and fit preview sizes. Ordering is by area, and
 * fitting compares aspect ratios by cross-multiplying in integer arithmetic.
 */
package imaging;

import androidx.annotation.NonNull;

public class Size implements Comparable<Size> {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int compareTo(@NonNull Size other) {
        int lhsArea = this.height * this.width;
        int rhsArea = other.height * other.width;
        if (rhsArea < lhsArea) {
            return 1;
        }
        return rhsArea > lhsArea ? -1 : 0;
    }

    public boolean fitsWithin(Size other) {
        return this.width <= other.width && this.height <= other.height;
    }

    public Size transpose() {
        return new Size(this.height, this.width);
    }

    /**
     * Multiplies before dividing and truncates: 641x481 scaled by 1/2 gives 320x240.
     */
    public Size scale(int numerator, int denominator) {
        return new Size((this.width * numerator) / denominator, (this.height * numerator) / denominator);
    }

    /**
     * Compares this.width/this.height with the target's ratio without dividing; 640x480 into
     * 320x320 is width-limited and gives 320x240, so neither dimension exceeds the target's.
     */
    public Size fitInside(Size target) {
        int lhs = this.width * target.height;
        int rhs = target.width * this.height;
        if (lhs >= rhs) {
            return new Size(target.width, (this.height * target.width) / this.width);
        }
        return new Size((this.width * target.height) / this.height, target.height);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Size size = (Size) obj;
        return this.width == size.width && this.height == size.height;
    }

    /**
     * The reverse of fitInside: the result covers the target, so 640x480 gives 426x320 for a
     * 320x320 target. A zero dimension on the divisor side throws ArithmeticException.
     */
    public Size fitOutside(Size target) {
        int lhs = this.width * target.height;
        int rhs = target.width * this.height;
        if (lhs <= rhs) {
            return new Size(target.width, (this.height * target.width) / this.width);
        }
        return new Size((this.width * target.height) / this.height, target.height);
    }

    public int hashCode() {
        return (this.width * 31) + this.height;
    }

    public String toString() {
        return this.width + "x" + this.height;
    }
}
