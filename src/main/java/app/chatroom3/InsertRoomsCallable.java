package app.chatroom3;

import android.database.sqlite.SQLiteConstraintException;

import java.util.concurrent.Callable;

import app.group2.GroupMemberInfo;

/**
 * Writes every room inside one bD/jY bracket. A primary key conflict turns into a call on the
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
        b9V.s2 database = dao.database;
        database.bD();
        try {
            b9V.g5 insertAdapters = dao.insertAdapters;
            GroupMemberInfo[] groupMemberInfoArr = this.rooms;
            insertAdapters.getClass();
            for (GroupMemberInfo groupMemberInfo : groupMemberInfoArr) {
                try {
                    ((b9V.kO) insertAdapters.ab).gK(groupMemberInfo);
                } catch (SQLiteConstraintException e) {
                    String message = e.getMessage();
                    // A constraint error with no message cannot be checked for 1555, so it is
                    // rethrown.
                    if (message == null) {
                        throw e;
                    }
                    // Only a primary key conflict (SQLite code 1555) falls back to an update.
                    if (!rVa.n7_2.YI(message, "1555", true)) {
                        throw e;
                    }
                    ((b9V.kO) insertAdapters.bD).ct(groupMemberInfo);
                }
            }
            // Reached only when every row was inserted or updated. Any rethrown exception skips
            // it.
            database.jv();
            return rCY.qI.y;
        } finally {
            database.jY();
        }
    }
}
