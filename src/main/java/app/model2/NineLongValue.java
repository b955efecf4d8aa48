/*
 * Immutable value of nine longs. Two instances are equal only when all nine fields match. hashCode
 * combines all fields in order, and toString builds its text field by field with ListHasher
 * helpers.
 */
package app.model2;

import app.camera.dispatch.ListHasher;



import app.util3.AppUtils;

public final class NineLongValue {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final long sixth;
    public final long seventh;
    public final long eighth;
    public final long ninth;

    public NineLongValue(long first, long second, long third, long fourth, long fifth, long sixth, long seventh, long eighth, long ninth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }

    /**
     * Fields are compared in order and the first mismatch returns false; a null or another type
     * also gives false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NineLongValue)) {
            return false;
        }
        NineLongValue nineLongValue = (NineLongValue) obj;
        if (this.first != nineLongValue.first) {
            return false;
        }
        if (this.second != nineLongValue.second) {
            return false;
        }
        if (this.third != nineLongValue.third) {
            return false;
        }
        if (this.fourth != nineLongValue.fourth) {
            return false;
        }
        if (this.fifth != nineLongValue.fifth) {
            return false;
        }
        if (this.sixth != nineLongValue.sixth) {
            return false;
        }
        if (this.seventh != nineLongValue.seventh) {
            return false;
        }
        if (this.eighth != nineLongValue.eighth) {
            return false;
        }
        return this.ninth == nineLongValue.ninth;
    }

    /**
     * Each field's Long.hashCode is folded in as result = result * 31 + next, wrapping on int
     * overflow. Example: if only ninth is 1 the hash is 1; if only eighth is 1 it is 31; if all
     * are 0 it is 0.
     */
    public final int hashCode() {
        int result = Long.hashCode(this.first) * 31;
        result = (result + Long.hashCode(this.second)) * 31;
        result = (result + Long.hashCode(this.third)) * 31;
        result = (result + Long.hashCode(this.fourth)) * 31;
        result = (result + Long.hashCode(this.fifth)) * 31;
        result = (result + Long.hashCode(this.sixth)) * 31;
        result = (result + Long.hashCode(this.seventh)) * 31;
        result = (result + Long.hashCode(this.eighth)) * 31;
        return result + Long.hashCode(this.ninth);
    }

    /**
     * After the leading text, each of the first eight values is added with its label string by
     * appendValue. The ninth value is formatted by colorText, and a closing parenthesis ends the
     * text.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("Dgrmi=CcpyoeaneaSrhimrto(l"));
        ListHasher.appendValue(this.first, sb, ",omacrDoa=i yPrrklr");
        ListHasher.appendValue(this.second, sb, ",oecc cl=toAnr");
        ListHasher.appendValue(this.third, sb, ",dS=iartattnrge ");
        ListHasher.appendValue(this.fourth, sb, ",dEgn ta=dreni");
        ListHasher.appendValue(this.fifth, sb, ",tati mx=yerrP");
        ListHasher.appendValue(this.sixth, sb, ",tn=Saedxyocrte ");
        ListHasher.appendValue(this.seventh, sb, ",ti eyT=txerrta");
        ListHasher.appendValue(this.eighth, sb, ",knauc=ordbg ");
        sb.append(ListHasher.colorText(this.ninth));
        sb.append(')');
        return sb.toString();
    }
}
