package app.chatroom3;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.normetra.app.live.lib_commons.database.ImDatabase;

import java.util.concurrent.Callable;

import app.collections.MessageConverter;
import app.group.GroupEnumMapper;
import app.group2.GroupMemberInfo;
import app.live.seat.GroupMemberStatus;
import app.live.seat.GroupRole;
import app.live.seat.JoinInfoType;
import app.util3.StringDecoder2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * DAO for GroupMemberInfo rows, backed by one database instance. Of the objects built in the
 * constructor, only clearStatement and insertAdapters are kept.
 */
public final class ChatRoomDao implements FollowStore {
    public GroupEnumMapper converters;
    public final b9V.s2 database;
    public final ClearRoomCacheStatement clearStatement;
    public final b9V.g5 insertAdapters;

    public ChatRoomDao(ImDatabase database) {
        this.database = database;
        new ChatRoomEntityAdapter(this, database);
        new ChatRoomInsertAdapter(this, database);
        new DeleteRoomByIdAdapter(database, 0);
        new ChatRoomUpsertAdapter(this, database);
        new ClearChatRoomsStatement(database);
        clearStatement = new ClearRoomCacheStatement(database);
        new MusicTableClearQuery(database);
        new DeleteRoomStatement(database);
        new UpdateRoomStatement(database);
        new ClearDownloadQuery(database);
        new PurgeQuery(database);
        new GiftInfoStatement(database);
        // insertAdapters pairs an insert adapter (ab) with an update adapter (bD).
        // InsertRoomsCallable tries the first and falls back to the second on a primary key
        // conflict.
        insertAdapters = new b9V.g5(new ChatRoomUpsertInsertAdapter(this, database), new ChatRoomUpsertUpdateAdapter(this, database));
    }

    // Looks up the type converter from the database once and caches it.
    public static GroupEnumMapper getConverters(ChatRoomDao dao) {
        GroupEnumMapper groupEnumMapper;
        // Locking on the dao stops concurrent callers racing on the cached field. If the lookup
        // returns null, nothing is cached and the next call looks again.
        synchronized (dao) {
            if (dao.converters == null) {
                dao.converters = (GroupEnumMapper) dao.database.kg.get(GroupEnumMapper.class);
            }
            groupEnumMapper = dao.converters;
        }
        return groupEnumMapper;
    }

    @Override
    public final Flow<GroupMemberInfo> observeFollows(String groupId) {
        b9V.wT _statement = MessageConverter.createStatus("STRrcsoEen=EFoasHsiE u_ sdC tWi?MeE Oss hogR* _L pn_i",
                "STRrcsoEen=EFoasHsiE u_ sdC tWi?MeE Oss hogR* _L pn_i", 1);
        // A null groupId is bound as SQL NULL instead of throwing.
        if (groupId == null) {
            _statement.NH(1);
        } else {
            _statement.xs(1, groupId);
        }
        String[] tableNames = {StringDecoder2.unscramble("g__iutocspsaorhens")};
        Callable<GroupMemberInfo> callable = new Callable<GroupMemberInfo>() {
            @Override
            public final GroupMemberInfo call() throws Exception {
                ChatRoomDao dao = ChatRoomDao.this;
                Cursor queryResult = YI.de.ue(dao.database, _statement, false);
                GroupMemberInfo result;
                try {
                    int columnIndexOrThrow = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("soe_isndsi"));
                    int columnIndexOrThrow2 = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("o_enrdwi"));
                    int columnIndexOrThrow3 = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("name"));
                    int columnIndexOrThrow4 = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("icon"));
                    int columnIndexOrThrow5 = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("mrnetcbm_ueo"));
                    int columnIndexOrThrow6 = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("role"));
                    int columnIndexOrThrow7 = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("itue_ms"));
                    int columnIndexOrThrow8 = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("ssttua"));
                    int columnIndexOrThrow9 = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("g_upstuostra"));
                    int columnIndexOrThrow10 = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("g_uumpe_stoir"));
                    result = null;
                    // Only the first row is read. Any further rows are ignored, and an empty
                    // result gives null.
                    if (queryResult.moveToFirst()) {
                        String string = queryResult.isNull(columnIndexOrThrow) ? null : queryResult.getString(columnIndexOrThrow);
                        String string2 = queryResult.isNull(columnIndexOrThrow2) ? null : queryResult.getString(columnIndexOrThrow2);
                        String string3 = queryResult.isNull(columnIndexOrThrow3) ? null : queryResult.getString(columnIndexOrThrow3);
                        String string4 = queryResult.isNull(columnIndexOrThrow4) ? null : queryResult.getString(columnIndexOrThrow4);
                        int i = queryResult.getInt(columnIndexOrThrow5);
                        int i2 = queryResult.getInt(columnIndexOrThrow6);
                        ChatRoomDao.getConverters(dao).getClass();
                        // Role and status ints are mapped through static GroupEnumMapper methods;
                        // the fetched converter instance is not used.
                        GroupRole groupRole = GroupEnumMapper.toGroupRole(i2);
                        boolean z = queryResult.getInt(columnIndexOrThrow7) != 0;
                        int i3 = queryResult.getInt(columnIndexOrThrow8);
                        ChatRoomDao.getConverters(dao).getClass();
                        GroupMemberStatus memberStatus = GroupEnumMapper.toMemberStatus(i3);
                        int i4 = queryResult.getInt(columnIndexOrThrow9);
                        ChatRoomDao.getConverters(dao).getClass();
                        JoinInfoType.Companion.getClass();
                        // Join info 0 maps to NORMAL and 1 maps to DISMISS. Any other stored
                        // value, such as 2 or -1, falls back to NORMAL.
                        JoinInfoType joinInfoType = i4 != 0 ? (i4 != 1 ? null : JoinInfoType.DISMISS) : JoinInfoType.NORMAL;
                        if (joinInfoType == null) {
                            joinInfoType = JoinInfoType.NORMAL;
                        }
                        boolean pinned = queryResult.getInt(columnIndexOrThrow10) != 0;
                        result = new GroupMemberInfo(string, string2, string3, string4, i, groupRole, z, memberStatus, joinInfoType, pinned);
                    }
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or conversion
                    // throws.
                    queryResult.close();
                }
                return result;
            }

            @Override
            public final void finalize() {
                // The statement is released only on finalize, not after each query, because the
                // flow may run the callable many times with this same statement.
                _statement.release();
            }
        };
        return FlowKt.flow(new b9V.fg(false, this.database, tableNames, callable, null));
    }

    @Override
    public final Object getFollow(String groupId, rEv.aZ_2<? super GroupMemberInfo> continuation) {
        b9V.wT _statement = MessageConverter.createStatus("STRrcsoEen=EFoasHsiE u_ sdC tWi?MeE Oss hogR* _L pn_i",
                "STRrcsoEen=EFoasHsiE u_ sdC tWi?MeE Oss hogR* _L pn_i", 1);
        if (groupId == null) {
            _statement.NH(1);
        } else {
            _statement.xs(1, groupId);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<GroupMemberInfo> callable = new Callable<GroupMemberInfo>() {
            @Override
            public final GroupMemberInfo call() throws Exception {
                ChatRoomDao dao = ChatRoomDao.this;
                Cursor queryResult = YI.de.ue(dao.database, _statement, false);
                GroupMemberInfo result;
                try {
                    int columnIndexOrThrow = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("soe_isndsi"));
                    int columnIndexOrThrow2 = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("o_enrdwi"));
                    int columnIndexOrThrow3 = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("name"));
                    int columnIndexOrThrow4 = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("icon"));
                    int columnIndexOrThrow5 = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("mrnetcbm_ueo"));
                    int columnIndexOrThrow6 = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("role"));
                    int columnIndexOrThrow7 = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("itue_ms"));
                    int columnIndexOrThrow8 = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("ssttua"));
                    int columnIndexOrThrow9 = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("g_upstuostra"));
                    int columnIndexOrThrow10 = Qu.Qu_2.C0(queryResult, StringDecoder2.unscramble("g_uumpe_stoir"));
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
                        JoinInfoType.Companion.getClass();
                        JoinInfoType joinInfoType = i4 != 0 ? (i4 != 1 ? null : JoinInfoType.DISMISS) : JoinInfoType.NORMAL;
                        if (joinInfoType == null) {
                            joinInfoType = JoinInfoType.NORMAL;
                        }
                        boolean pinned = queryResult.getInt(columnIndexOrThrow10) != 0;
                        result = new GroupMemberInfo(string, string2, string3, string4, i, groupRole, z, memberStatus, joinInfoType, pinned);
                    }
                } finally {
                    queryResult.close();
                    // Released after the cursor closes, on success and on failure alike.
                    _statement.release();
                }
                return result;
            }
        };
        return Qu.Qu_2.xs(this.database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object insertAll(Object[] rooms, rEv.aZ_2 continuation) {
        GroupMemberInfo[] groupMemberInfoArr = (GroupMemberInfo[]) rooms;
        InsertRoomsCallable callable = new InsertRoomsCallable(this, groupMemberInfoArr);
        return Qu.Qu_2.sP(database, callable, continuation);
    }

    @Override
    public final Object deleteAllFollows(rEv.aZ_2<? super rCY.qI> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                ChatRoomDao dao = ChatRoomDao.this;
                b9V.AY_2 clearRoomCacheStatement = dao.clearStatement;
                // The statement is acquired before the bracket opens. It is handed back to
                // clearStatement in finally, after jY.
                cd5.iu acquire = clearRoomCacheStatement.y();
                b9V.s2 database = dao.database;
                database.bD();
                try {
                    acquire.eN();
                    // jv is reached only if eN returns normally. An exception skips it and goes
                    // straight to jY.
                    database.jv();
                    return rCY.qI.y;
                } finally {
                    database.jY();
                    clearRoomCacheStatement.bD(acquire);
                }
            }
        };
        return Qu.Qu_2.sP(database, callable, continuation);
    }
}
