package app.chatroom3;

import com.normetra.app.live.lib_commons.model.BlockDBInfo;

import java.util.concurrent.Callable;

/**
 * Writes one BlockDBInfo through the DAO's uidBindAdapter.
 */
public final class BlockDbInsertTask implements Callable {

    public final BlockDaoImpl dao;

    public final BlockDBInfo info;

    public BlockDbInsertTask(BlockDaoImpl dao, BlockDBInfo info) {
        this.dao = dao;
        this.info = info;
    }

    @Override
    public final Object call() throws Exception {
        BlockDaoImpl dao = this.dao;
        androidx.room.RoomDatabase db = dao.db;
        // beginTransaction pairs with endTransaction in finally. The transaction is marked successful
        // only if handle returns without throwing.
        db.beginTransaction();
        try {
            dao.uidBindAdapter.handle(this.info);
            db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
