/*
 * Opens a latched task for a given timeout and can be closed.
 */
package contracts;

import app.audio2.Timestamp;
import tasks2.TaskGroup;

public interface Scheduler {

    TaskGroup.LatchedTask open(Timestamp timeout);

    void close();

}
