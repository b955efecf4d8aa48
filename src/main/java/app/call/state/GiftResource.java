/*
 * Immutable pair of two strings, first and second, stored without checks.
 */
package app.call.state;

public final class GiftResource {
    public final String first;
    public final String second;

    public GiftResource(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
