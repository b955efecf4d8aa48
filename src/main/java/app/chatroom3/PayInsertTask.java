package app.chatroom3;

import com.normetra.app.live.lib_commons.model.pay.PayInfo;

import java.util.concurrent.Callable;

/**
 * Inserts one PayInfo inside the database bracket. jY() runs in finally, and jv() runs only after
 * gK returns normally.
 */
public final class PayInsertTask implements Callable {

    public final PayDaoImpl owner;
    public final PayInfo payInfo;

    public PayInsertTask(PayDaoImpl owner, PayInfo payInfo) {
        this.owner = owner;
        this.payInfo = payInfo;
    }

    @Override
    public Object call() throws Exception {
        PayDaoImpl dao = owner;
        b9V.s2 database = dao.database;
        database.bD();
        try {
            dao.insertAdapter.gK(payInfo);
            database.jv();
            return rCY.qI.y;
        } finally {
            database.jY();
        }
    }
}
