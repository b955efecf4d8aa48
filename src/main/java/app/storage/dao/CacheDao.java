/*
 * Data access contract for cached rows: insert one row, read all rows, delete one row.
 */
package app.storage.dao;

import java.util.ArrayList;

//本地缓存数据 数据访问接口
public interface CacheDao {
    void insert(CacheRow row);

    ArrayList getAll();

    void delete(CacheRow book);
}
