/*
 * Value key of three ints with matching equals and hashCode, usable in hash-based collections.
 */
package app.crop.model;

public final class TripleKey {
    /**
     * The fields are mutable, so a key must not change while stored in a hash collection, or
     * lookups will miss it.
     */
    public int first;
    public int second;
    public int third;

    /**
     * Equal only to another TripleKey with the same three fields; null or any other class gives
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null != obj) {
            Class who = obj.getClass();

            if (TripleKey.class == who) {
                TripleKey key = (TripleKey) obj;

                if (first != key.first) {
                    return false;
                }
                if (second != key.second) {
                    return false;
                }
                if (third != key.third) {
                    return false;
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Combines the fields with multiplier 31: for 1, 2, 3 it gives (1*31+2)*31+3 = 1026; large
     * values wrap on overflow.
     */
    @Override
    public int hashCode() {
        int result = first;
        result = 31 * result + second;
        result = 31 * result + third;
        return result;
    }
}
