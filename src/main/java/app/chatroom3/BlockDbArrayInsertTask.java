package app.chatroom3;

import com.normetra.app.live.lib_commons.model.BlockDBInfo;

import java.util.concurrent.Callable;

/**
 * Writes a whole BlockDBInfo array with one call to the DAO's rankInsertAdapter.
 */
public final class BlockDbArrayInsertTask implements Callable {

    public final BlockDaoImpl dao;

    public final BlockDBInfo[] infos;

    public BlockDbArrayInsertTask(BlockDaoImpl dao, BlockDBInfo[] infos) {
        this.dao = dao;
        this.infos = infos;
    }

    @Override
    public final Object call() throws Exception {
        BlockDaoImpl dao = this.dao;
        androidx.room.RoomDatabase db = dao.db;
        // The whole array goes through one transaction. It is marked successful only if the insert
        // finishes for the entire array.
        db.beginTransaction();
        try {
            dao.rankInsertAdapter.insert(this.infos);
            db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
