/*
 * Plain row holder that ItemDaoImpl fills from cursors and binds for inserts.
 */
package app.db;

public final class Item {
    public long id;
    public int type;
    public String name;
}
