/*
 * Immutable pair of a string key and a string value.
 */
package app.call.state;

public final class DrawEntry {
    public final String key;

    public final String value;

    public DrawEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
