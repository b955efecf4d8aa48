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
        b9V.s2 db = dao.db;
        // The whole array goes through one bD()/jY() pair. jv() runs only if hW finishes for the
        // entire array.
        db.bD();
        try {
            dao.rankInsertAdapter.hW(this.infos);
            db.jv();
            return rCY.qI.y;
        } finally {
            db.jY();
        }
    }
}
