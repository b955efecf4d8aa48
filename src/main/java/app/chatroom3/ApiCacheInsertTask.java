package app.chatroom3;

import com.normetra.app.live.lib_commons.model.ApiCacheEntity;

import java.util.concurrent.Callable;

/**
 * Writes one ApiCacheEntity through the DAO's insertAdapter.
 */
public final class ApiCacheInsertTask implements Callable {

    public final ApiCacheDaoImpl dao;

    public final ApiCacheEntity apiCache;

    public ApiCacheInsertTask(ApiCacheDaoImpl dao, ApiCacheEntity apiCache) {
        this.dao = dao;
        this.apiCache = apiCache;
    }

    @Override
    public final Object call() throws Exception {
        ApiCacheDaoImpl dao = this.dao;
        b9V.s2 database = dao.database;
        // bD() pairs with jY() in finally. jv() runs only when gK returns without throwing, so a
        // failed insert skips it.
        database.bD();
        try {
            dao.insertAdapter.gK(this.apiCache);
            database.jv();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.jY();
        }
    }
}
