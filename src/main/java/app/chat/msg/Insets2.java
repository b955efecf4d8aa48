/*
 * Immutable value of five ints with equality, hash and text form over all five fields; the no-arg
 * constructor gives all zeros.
 */
package app.chat.msg;

import app.util3.HashHelper;
import app.imageload.FieldPrinter;
import app.util3.AppUtils;
import pay.CharFieldHelper;

public final class Insets2 {
    public final int top;
    public final int right;
    public final int bottom;
    public final int left;
    public final int spacing;

    public Insets2() {
        this(0, 0, 0, 0, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal only when all five fields match, in the order top, right,
        // bottom, left, spacing.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Insets2)) {
            return false;
        }
        Insets2 other = (Insets2) obj;
        if (this.top != other.top) {
            return false;
        }
        if (this.right != other.right) {
            return false;
        }
        if (this.bottom != other.bottom) {
            return false;
        }
        if (this.left != other.left) {
            return false;
        }
        return this.spacing == other.spacing;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in through HashHelper.combineInt with factor 31, starting from top
        // times 31 and finishing by adding spacing's hash. This uses the same five fields as
        // equals, so equal instances hash alike.
        int hash = Integer.hashCode(this.top) * 31;
        int combined = HashHelper.combineInt(this.right, hash, 31);
        int combined2 = HashHelper.combineInt(this.bottom, combined, 31);
        return Integer.hashCode(this.spacing) + HashHelper.combineInt(this.left, combined2, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Labels are stored scrambled and passed through AppUtils.unscramble or the field
        // printers; each field's value is appended after its label.
        builder.append(AppUtils.unscramble("Mggssaeasdgeessae=Bme("));
        FieldPrinter.appendField(builder, this.top, ",sHntest=gI iaeehasgmmi");
        FieldPrinter.appendField(builder, this.right, ",sNlm gmimsn=oaateeIatsre");
        FieldPrinter.appendField(builder, this.bottom, ",sNirseUmssaaede =gPew");
        FieldPrinter.appendField(builder, this.left, ",sNlrsoUmssapeye =geeR");
        // The last field is appended together with the closing parenthesis.
        return CharFieldHelper.appendLast(builder, this.spacing, ')');
    }

    public Insets2(int top, int right, int bottom, int left, int spacing) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
        this.spacing = spacing;
    }
}
