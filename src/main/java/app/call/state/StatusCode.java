/*
 * Wraps an int; isOne is true only for exactly 1, so 0, 2 and negatives give false.
 */
package app.call.state;

public final class StatusCode {
    public final int value;

    public StatusCode(int value) {
        this.value = value;
    }

    public final boolean isOne() {
        return value == 1;
    }
}
