/*
 * Immutable pair of a boolean flag and an int count, both fixed at construction.
 */
package app.call.state;

public final class FieldAppender {
    public final boolean flag;
    public final int count;

    public FieldAppender(boolean flag, int count) {
        this.flag = flag;
        this.count = count;
    }
}
