/*
 * Defines the RelationState type with one stateless Empty instance, whose equality and hash code
 * treat every Empty as the same value.
 */
package relation2;

import app.util3.AppUtils;

public interface RelationState {

    final class Empty implements RelationState {
        public static final Empty INSTANCE = new Empty();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Empty)) {
                return false;
            }
            Empty other = (Empty) obj;
            return true;
        }

        @Override
        public final int hashCode() {
            // The constant hash code stays consistent with equals, which treats all Empty objects
            // as equal.
            return -691075738;
        }

        @Override
        public final String toString() {
            return AppUtils.unscramble("Dsissmi");
        }
    }
}
