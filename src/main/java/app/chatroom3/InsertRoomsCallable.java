/*
 * Serves as the body for ChatRoomDao.insertAll and upsertAll and handles the rooms in array order
 * inside one transaction. Any exception other than a primary key conflict leaves the loop before
 * setTransactionSuccessful, so endTransaction rolls back every row already written. An empty array
 * commits an empty transaction.
 */
package app.chatroom3;

import android.database.sqlite.SQLiteConstraintException;

import java.util.concurrent.Callable;

import app.group2.GroupMemberInfo;

/**
 * Writes every room inside one transaction. A primary key conflict turns into a call on the
 * update adapter.
 */
public final class InsertRoomsCallable implements Callable {
    public final ChatRoomDao dao;
    public final GroupMemberInfo[] rooms;

    public InsertRoomsCallable(ChatRoomDao dao, GroupMemberInfo[] rooms) {
        this.dao = dao;
        this.rooms = rooms;
    }

    @Override
    public final Object call() throws Exception {
        ChatRoomDao dao = this.dao;
        androidx.room.RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            androidx.room.EntityUpsertionAdapter<Object> insertAdapters = dao.insertAdapters;
            GroupMemberInfo[] groupMemberInfoArr = this.rooms;
            // Only checked for null; the loop calls dao.insertAdapter and dao.updateAdapter
            // directly.
            insertAdapters.getClass();
            for (GroupMemberInfo groupMemberInfo : groupMemberInfoArr) {
                try {
                    dao.insertAdapter.insert(groupMemberInfo);
                } catch (SQLiteConstraintException e) {
                    String message = e.getMessage();
                    // Without a message the error code cannot be checked, so the exception is
                    // rethrown.
                    if (message == null) {
                        throw e;
                    }
                    // Only a primary key conflict (SQLite code 1555) falls back to an update.
                    if (!kotlin.text.StringsKt.contains(message, "1555", true)) {
                        throw e;
                    }
                    // The update binds all ten fields of the row plus its groupId key.
                    dao.updateAdapter.handle(groupMemberInfo);
                }
            }
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
