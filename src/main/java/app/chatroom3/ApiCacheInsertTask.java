package app.chatroom3;

import com.normetra.app.live.lib_commons.model.ApiCacheEntity;

import java.util.concurrent.Callable;

/**
 * Writes one ApiCacheEntity through the DAO's insertAdapter.
 */
public final class ApiCacheInsertTask implements Callable {

    public final ApiCacheDao_Impl dao;

    public final ApiCacheEntity apiCache;

    public ApiCacheInsertTask(ApiCacheDao_Impl dao, ApiCacheEntity apiCache) {
        this.dao = dao;
        this.apiCache = apiCache;
    }

    @Override
    public final Object call() throws Exception {
        ApiCacheDao_Impl dao = this.dao;
        androidx.room.RoomDatabase database = dao.db;
        // beginTransaction() pairs with endTransaction() in finally. setTransactionSuccessful() runs only when insert returns without throwing, so a
        // failed insert skips it.
        database.beginTransaction();
        try {
            dao.insertionAdapter.insert(this.apiCache);
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
