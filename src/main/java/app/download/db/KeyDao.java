/*
 * Contract with a single operation: delete by a string key.
 */
package app.download.db;

public interface KeyDao {

    void deleteByKey(String key);
}
