package app.chatroom3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes the whole batch inside one db bracket. jY() runs in finally, and jv() runs only after
 * every message was written.
 */
public final class MessageBatchInsertTask implements Callable {
    public final ChatMessageDaoImpl owner;
    public final List messages;

    public MessageBatchInsertTask(ChatMessageDaoImpl owner, ArrayList messages) {
        this.owner = owner;
        this.messages = messages;
    }

    @Override
    public Object call() throws Exception {
        ChatMessageDaoImpl dao = owner;
        b9V.s2 database = dao.db;
        database.bD();
        try {
            dao.findMsgUuidsAdapter.eN((List) messages);
            database.jv();
            return rCY.qI.y;
        } finally {
            database.jY();
        }
    }
}
