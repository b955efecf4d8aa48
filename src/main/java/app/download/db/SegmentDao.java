/*
 * Declares batch insert, lookup by task key and removal by task key for LogEntry values.
 */
package app.download.db;

import java.util.ArrayList;

public interface SegmentDao {

    void insertSegments(LogEntry... segments);

    ArrayList queryByTask(String taskId);

    void deleteByTask(String taskId);
}
