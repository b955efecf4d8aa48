/*
 * Data-access contract for FileMetadata: insert one or many, read all, delete by key.
 */
package app.download.db;

import java.util.ArrayList;

public interface ItemDao {

    void insert(FileMetadata item);

    void insertAll(FileMetadata... items);

    ArrayList<FileMetadata> getAll();

    void deleteByKey(String key);

}
