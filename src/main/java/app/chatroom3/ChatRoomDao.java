/*
 * Stores and reads GroupMemberInfo rows in a Room database through Kotlin coroutines. The two
 * reads, observeFollows and getFollow, bind the same one-parameter query, map the first cursor row
 * column by column into a GroupMemberInfo, and yield null when there is no row. observeFollows
 * repeats that read whenever its table changes, while getFollow runs it once. Writes go through
 * objects the constructor builds against the same database: insertAdapter for single inserts,
 * InsertRoomsCallable for insertAll and upsertAll, deleteAdapter for deleteAll, and clearStatement
 * for deleteAllFollows. The enum type converter is fetched lazily through getConverters and shared
 * by the reads and by both row-binding adapters.
 */
package app.chatroom3;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.normetra.app.live.lib_commons.database.ImDatabase;

import java.util.concurrent.Callable;

import app.group.GroupEnumMapper;
import app.group2.GroupMemberInfo;
import app.live.seat.GroupMemberStatus;
import app.live.seat.GroupRole;
import app.live.seat.RoomMode;
import app.util3.StringDecoder2;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO for GroupMemberInfo rows, backed by one database instance. Of the objects built in the
 * constructor, clearStatement, the insert, delete and update adapters and insertAdapters are kept.
 */
public final class ChatRoomDao implements FollowStore {
    /**
     * Null until the first getConverters call; getConverters reads and writes it while holding
     * this DAO's monitor.
     */
    public GroupEnumMapper converters;
    /**
     * The ImDatabase passed to the constructor, kept as its RoomDatabase type; every adapter and
     * statement built here is bound to this same instance.
     */
    public final androidx.room.RoomDatabase database;
    public final ClearRoomCacheStatement clearStatement;
    public final androidx.room.EntityUpsertionAdapter<Object> insertAdapters;
    public final ChatRoomInsertAdapter insertAdapter;
    public final DeleteRoomByIdAdapter deleteAdapter;
    public final ChatRoomUpsertAdapter updateAdapter;

    /**
     * Passing this to the two row adapters before construction ends works because they call
     * getConverters only while binding a row, and by then the DAO is complete. insertAdapter and
     * updateAdapter must be assigned before the pair at the end is built from them.
     */
    public ChatRoomDao(ImDatabase database) {
        this.database = database;
        insertAdapter = new ChatRoomInsertAdapter(this, database);
        deleteAdapter = new DeleteRoomByIdAdapter(database, 0);
        updateAdapter = new ChatRoomUpsertAdapter(this, database);
        new ClearChatRoomsStatement(database);
        clearStatement = new ClearRoomCacheStatement(database);
        new MusicTableClearQuery(database);
        new DeleteRoomStatement(database);
        new UpdateRoomStatement(database);
        new ClearDownloadQuery(database);
        new PurgeQuery(database);
        new GiftInfoStatement(database);
        // insertAdapters pairs an insert adapter with an update adapter.
        // InsertRoomsCallable tries the first and falls back to the second on a primary key
        // conflict.
        insertAdapters = new androidx.room.EntityUpsertionAdapter<>(insertAdapter, updateAdapter);
    }

    // Looks up the type converter from the database once and caches it.
    public static GroupEnumMapper getConverters(ChatRoomDao dao) {
        GroupEnumMapper groupEnumMapper;
        // Locking on the DAO means concurrent first calls from query callables and adapter binds
        // do one lookup and return the same object. If the lookup yields null, the field stays
        // null and the next call tries again.
        synchronized (dao) {
            if (dao.converters == null) {
                dao.converters = dao.database.getTypeConverter(GroupEnumMapper.class);
            }
            groupEnumMapper = dao.converters;
        }
        return groupEnumMapper;
    }

    @Override
    public final Flow<GroupMemberInfo> observeFollows(String groupId) {
        // Takes a query object from Room's pool with one argument slot; its SQL text is produced
        // by StringDecoder2.unscramble on every call.
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(StringDecoder2.unscramble("STRrcsoEen=EFoasHsiE u_ sdC tWi?MeE Oss hogR* _L pn_i"), 1);
        if (groupId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, groupId);
        }
        // Room re-runs the callable and emits a new value each time the table named here is
        // reported changed.
        String[] tableNames = {StringDecoder2.unscramble("g__iutocspsaorhens")};
        Callable<GroupMemberInfo> callable = new Callable<GroupMemberInfo>() {
            @Override
            public final GroupMemberInfo call() throws Exception {
                ChatRoomDao dao = ChatRoomDao.this;
                Cursor queryResult = androidx.room.util.DBUtil.query(dao.database, _statement, false, null);
                GroupMemberInfo result;
                try {
                    // Each column position is looked up by name on every run, and the lookup
                    // throws if the result lacks that column; the finally below still closes the
                    // cursor in that case.
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("soe_isndsi"));
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("o_enrdwi"));
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("name"));
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("icon"));
                    int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("mrnetcbm_ueo"));
                    int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("role"));
                    int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("itue_ms"));
                    int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("ssttua"));
                    int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("g_upstuostra"));
                    int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("g_uumpe_stoir"));
                    // Stays null when the query returns no rows, so the flow emits null for a
                    // missing group.
                    result = null;
                    // Only the first row is mapped; any further rows are ignored.
                    if (queryResult.moveToFirst()) {
                        // The four text columns may be NULL and then map to Java null; the int
                        // columns below are read without a NULL check.
                        String string = queryResult.isNull(columnIndexOrThrow) ? null : queryResult.getString(columnIndexOrThrow);
                        String string2 = queryResult.isNull(columnIndexOrThrow2) ? null : queryResult.getString(columnIndexOrThrow2);
                        String string3 = queryResult.isNull(columnIndexOrThrow3) ? null : queryResult.getString(columnIndexOrThrow3);
                        String string4 = queryResult.isNull(columnIndexOrThrow4) ? null : queryResult.getString(columnIndexOrThrow4);
                        int i = queryResult.getInt(columnIndexOrThrow5);
                        int i2 = queryResult.getInt(columnIndexOrThrow6);
                        // Calling getClass on the result forces the lazy converter lookup and
                        // throws NullPointerException if none is registered; the conversion itself
                        // goes through GroupEnumMapper's static methods.
                        ChatRoomDao.getConverters(dao).getClass();
                        GroupRole groupRole = GroupEnumMapper.toGroupRole(i2);
                        // Stored as an integer flag: any nonzero value reads as true, so 2 gives
                        // true and 0 gives false.
                        boolean z = queryResult.getInt(columnIndexOrThrow7) != 0;
                        int i3 = queryResult.getInt(columnIndexOrThrow8);
                        ChatRoomDao.getConverters(dao).getClass();
                        GroupMemberStatus memberStatus = GroupEnumMapper.toMemberStatus(i3);
                        int i4 = queryResult.getInt(columnIndexOrThrow9);
                        ChatRoomDao.getConverters(dao).getClass();
                        // Maps the stored mode inline: 0 gives NORMAL and 1 gives DISMISS. Any
                        // other value, say 7, gives null here and then NORMAL below, so an unknown
                        // code never reaches GroupMemberInfo as null.
                        RoomMode joinInfoType = i4 != 0 ? (i4 != 1 ? null : RoomMode.DISMISS) : RoomMode.NORMAL;
                        if (joinInfoType == null) {
                            joinInfoType = RoomMode.NORMAL;
                        }
                        boolean pinned = queryResult.getInt(columnIndexOrThrow10) != 0;
                        result = new GroupMemberInfo(string, string2, string3, string4, i, groupRole, z, memberStatus, joinInfoType, pinned);
                    }
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a
                    // conversion throws; the query object itself is kept for the next run.
                    queryResult.close();
                }
                return result;
            }

            @Override
            public final void finalize() {
                // The statement is released only when this callable is collected, because the flow
                // may run call() many times with the same bound query. Releasing it after one run
                // would hand it back to the pool while later runs still use it.
                _statement.release();
            }
        };
        // The false argument means each run is not wrapped in a transaction.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, tableNames, callable);
    }

    @Override
    public final Object getFollow(String groupId, kotlin.coroutines.Continuation<? super GroupMemberInfo> continuation) {
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(StringDecoder2.unscramble("STRrcsoEen=EFoasHsiE u_ sdC tWi?MeE Oss hogR* _L pn_i"), 1);
        if (groupId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, groupId);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<GroupMemberInfo> callable = new Callable<GroupMemberInfo>() {
            @Override
            public final GroupMemberInfo call() throws Exception {
                ChatRoomDao dao = ChatRoomDao.this;
                // The column mapping from here on is a copy of the one in observeFollows, so a
                // schema change must be made in both.
                Cursor queryResult = androidx.room.util.DBUtil.query(dao.database, _statement, false, null);
                GroupMemberInfo result;
                try {
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("soe_isndsi"));
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("o_enrdwi"));
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("name"));
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("icon"));
                    int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("mrnetcbm_ueo"));
                    int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("role"));
                    int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("itue_ms"));
                    int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("ssttua"));
                    int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("g_upstuostra"));
                    int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, StringDecoder2.unscramble("g_uumpe_stoir"));
                    result = null;
                    if (queryResult.moveToFirst()) {
                        String string = queryResult.isNull(columnIndexOrThrow) ? null : queryResult.getString(columnIndexOrThrow);
                        String string2 = queryResult.isNull(columnIndexOrThrow2) ? null : queryResult.getString(columnIndexOrThrow2);
                        String string3 = queryResult.isNull(columnIndexOrThrow3) ? null : queryResult.getString(columnIndexOrThrow3);
                        String string4 = queryResult.isNull(columnIndexOrThrow4) ? null : queryResult.getString(columnIndexOrThrow4);
                        int i = queryResult.getInt(columnIndexOrThrow5);
                        int i2 = queryResult.getInt(columnIndexOrThrow6);
                        ChatRoomDao.getConverters(dao).getClass();
                        GroupRole groupRole = GroupEnumMapper.toGroupRole(i2);
                        boolean z = queryResult.getInt(columnIndexOrThrow7) != 0;
                        int i3 = queryResult.getInt(columnIndexOrThrow8);
                        ChatRoomDao.getConverters(dao).getClass();
                        GroupMemberStatus memberStatus = GroupEnumMapper.toMemberStatus(i3);
                        int i4 = queryResult.getInt(columnIndexOrThrow9);
                        ChatRoomDao.getConverters(dao).getClass();
                        RoomMode joinInfoType = i4 != 0 ? (i4 != 1 ? null : RoomMode.DISMISS) : RoomMode.NORMAL;
                        if (joinInfoType == null) {
                            joinInfoType = RoomMode.NORMAL;
                        }
                        boolean pinned = queryResult.getInt(columnIndexOrThrow10) != 0;
                        result = new GroupMemberInfo(string, string2, string3, string4, i, groupRole, z, memberStatus, joinInfoType, pinned);
                    }
                } finally {
                    queryResult.close();
                    // Released right after the single run, since this query object is not used
                    // again.
                    _statement.release();
                }
                return result;
            }
        };
        // Runs the callable once without a transaction and resumes the continuation with the row
        // or null.
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    /**
     * Runs the same InsertRoomsCallable as upsertAll, so a row whose primary key already exists is
     * updated rather than failing the call.
     */
    @Override
    public final Object insertAll(GroupMemberInfo[] rooms, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        GroupMemberInfo[] groupMemberInfoArr = rooms;
        InsertRoomsCallable callable = new InsertRoomsCallable(this, groupMemberInfoArr);
        // Passing true makes Room run the callable as transactional work; the callable then opens
        // its own transaction around all the rows.
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /** Inserts one row through the insert adapter, in one transaction. */
    @Override
    public final Object insert(GroupMemberInfo room, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, () -> {
            // Unlike insertAll, no constraint failure is caught here. It propagates out of
            // runInTransaction, which rolls back and rethrows it to the caller's coroutine.
            database.runInTransaction(() -> insertAdapter.insert(room));
            return kotlin.Unit.INSTANCE;
        }, continuation);
    }

    /** Deletes the rows by their key through the delete adapter, in one transaction. */
    @Override
    public final Object deleteAll(GroupMemberInfo[] rooms, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, () -> {
            // Each row contributes only its groupId to the delete, so the other fields of the
            // passed objects have no effect; an empty array commits an empty transaction.
            database.runInTransaction(() -> deleteAdapter.handleMultiple(rooms));
            return kotlin.Unit.INSTANCE;
        }, continuation);
    }

    /** Inserts the rows, updating those whose key is taken: InsertRoomsCallable's steps. */
    @Override
    public final Object upsertAll(GroupMemberInfo[] rooms, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Same path as insertAll: one transaction, an insert for each row, and an update for each
        // row that hits a primary key conflict.
        return androidx.room.CoroutinesRoom.execute(database, true, new InsertRoomsCallable(this, rooms), continuation);
    }

    @Override
    public final Object deleteAllFollows(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                ChatRoomDao dao = ChatRoomDao.this;
                // SharedSQLiteStatement hands back its cached compiled statement when that
                // statement is free, so repeated calls avoid compiling the SQL again.
                androidx.room.SharedSQLiteStatement clearRoomCacheStatement = dao.clearStatement;
                // The statement is acquired before the bracket opens. It is handed back to
                // clearStatement in finally, after endTransaction.
                androidx.sqlite.db.SupportSQLiteStatement acquire = clearRoomCacheStatement.acquire();
                androidx.room.RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    // setTransactionSuccessful is reached only if the delete returns normally. An
                    // exception skips it and goes straight to endTransaction.
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearRoomCacheStatement.release(acquire);
                }
            }
        };
        // The true flag makes Room treat this as transactional work; the callable itself opens and
        // closes the transaction.
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
