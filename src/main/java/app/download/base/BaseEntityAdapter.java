/*
 * Abstract base that only passes the state listener and the download database on to
 * AbstractTaskRunner, and adds no behavior of its own.
 */
package app.download.base;

import app.download3.AbstractTaskRunner;
import app.download3.TaskQueue.TaskStateListener;

import com.normetra.lib.downloader.db.DownloadDatabase;

public abstract class BaseEntityAdapter extends AbstractTaskRunner {
    public BaseEntityAdapter(TaskStateListener stateListener, DownloadDatabase database) {
        super(stateListener, database);
    }
}
