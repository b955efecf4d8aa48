/*
 * Item reads and writes, implemented by ItemDaoImpl; every call there runs synchronously inside a
 * transaction.
 */
package app.db;

import java.util.ArrayList;

public interface ItemDao {
    int countById(long id);

    int deleteById(long id);

    int deleteByName(String name);

    void insert(Item item);

    void insertAll(ArrayList items);

    ArrayList loadByType(int type);
}
