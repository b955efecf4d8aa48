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
        b9V.s2 db = dao.db;
        // bD() pairs with jY() in finally. jv() runs only if ct returns without throwing.
        db.bD();
        try {
            dao.uidBindAdapter.ct(this.info);
            db.jv();
            return rCY.qI.y;
        } finally {
            db.jY();
        }
    }
}
