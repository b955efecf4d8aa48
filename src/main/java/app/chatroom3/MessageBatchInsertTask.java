package app.chatroom3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes the whole batch inside one transaction. endTransaction runs in finally, and the
 * transaction is marked successful only after every message was written.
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
        androidx.room.RoomDatabase database = dao.db;
        database.beginTransaction();
        try {
            dao.insertAdapter.insert(messages);
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
