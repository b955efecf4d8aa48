/*
 * Immutable holder for one cached row; the constructor takes key, value, type, note in that order,
 * which differs from the field declaration order.
 */
package app.storage.dao;

public final class CacheRow {

    public CacheRow(String key, String value, String type, String note) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.note = note;
    }

    public final String key;
    public final String value;
    public final String note;
    public final String type;


}
