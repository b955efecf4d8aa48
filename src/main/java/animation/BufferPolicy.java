/*
 * Gives a buffer capacity. Unbounded reports Integer.MAX_VALUE, and Fixed reports its size, which
 * its only constructor sets to 3.
 */
package animation;

import app.util3.AppUtils;
import output.StringFieldPrinter;

public interface BufferPolicy {

    int getBuffer();

    final class Unbounded implements BufferPolicy {
        /**
         * Shared instance; the class has no state, so one is enough.
         */
        public static final Unbounded UNBOUNDED = new Unbounded();

        @Override
        public final int getBuffer() {
            return Integer.MAX_VALUE;
        }
    }

    final class Fixed implements BufferPolicy {
        public final int size;
        @Override

        public final boolean equals(Object o) {
            // Two Fixed values are equal exactly when their sizes match, which keeps equals
            // consistent with hashCode.
            if (this == o) return true;
            if (!(o instanceof Fixed)) return false;

            Fixed other = (Fixed) o;

            if (size != other.size) return false;

            return true;
        }
        @Override

        public final int getBuffer() {
            return size;
        }
        @Override

        public final int hashCode() {
            return Integer.hashCode(size);
        }
        @Override

        public final String toString() {
            StringBuilder sb = new StringBuilder();
            // The text is a prefix from AppUtils.unscramble, then size and ')' appended by
            // StringFieldPrinter.appendLast.
            sb.append(AppUtils.unscramble("Dl(eptrdfOfsoreu=b"));
            return StringFieldPrinter.appendLast(sb, size, ')');
        }

        public Fixed() {
            this.size = 3;
        }
    }
}
