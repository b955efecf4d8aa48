package app.download.db;

import java.util.ArrayList;

/**
 * Reads and writes TaskRecord rows looked up by key.
 */
public interface CacheDao {

    void insert(TaskRecord item);

    void update(TaskRecord item);

    TaskRecord get(String key);

    ArrayList<TaskRecord> getByKeys(String... keys);

    void deleteByKey(String key);
}
