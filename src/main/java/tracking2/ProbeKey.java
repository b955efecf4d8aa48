/*
 * Mutable record of four ints. toString passes id, type and sequence, each with a "," separator,
 * to FieldPrinter.appendIntAndText and appends value last.
 */
package tracking2;

import app.imageload.FieldPrinter;

public final class ProbeKey {
    public final int id;
    public int sequence;
    public final int type;
    public int value;

    /**
     * The constructor takes type, value, id, which differs from the id, type, sequence, value
     * order that toString writes.
     */
    public ProbeKey(int type, int value, int id) {
        this.type = type;
        this.value = value;
        this.id = id;
        // The sequence starts at 1, not 0.
        this.sequence = 1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        FieldPrinter.appendIntAndText(sb, this.id, ",");
        FieldPrinter.appendIntAndText(sb, this.type, ",");
        FieldPrinter.appendIntAndText(sb, this.sequence, ",");
        sb.append(this.value);
        return sb.toString();
    }
}
