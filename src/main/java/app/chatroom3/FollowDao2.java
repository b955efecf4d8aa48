/*
 * Turns Room operations on the follow data into suspending calls. Every method wraps its database
 * work in a Callable and passes it, with the caller's continuation, to CoroutinesRoom.execute, and
 * returns whatever that call returns. Writes either hand a typed array or entity, together with
 * this DAO, to a task object, or, for clearing, run a shared statement inside an explicit
 * transaction. The three reads each take a fresh RoomSQLiteQuery, map every cursor row into a
 * FollowInfo by column position, then close the cursor and release the query in a finally block.
 * All fields are set once in the constructor and only read by later calls.
 */
package app.chatroom3;

import app.util3.StringDecoder2;
import android.database.Cursor;
import android.os.CancellationSignal;

import com.normetra.app.live.lib_commons.model.FollowDBInfo;
import com.normetra.app.live.lib_commons.model.FollowInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements FollowDao over one shared database object. Writes run as Callable tasks through
 * CoroutinesRoom.execute, and reads run through it with a new CancellationSignal for each call. Every
 * method takes the continuation last and returns Object.
 */
public final class FollowDao2 implements FollowDao {
    /**
     * The single database every adapter here was built against. It is the first argument to each
     * CoroutinesRoom.execute call and the target of the explicit transaction in clearFollows.
     */
    public final androidx.room.RoomDatabase database;

    /**
     * Public and final, so it stays reachable from this DAO. The write methods pass the DAO
     * itself, not this adapter, to their task objects.
     */
    public final UpdateFollowRelation updateFollow;

    /**
     * Shared statement that clearFollows acquires once per call and must release afterwards, so
     * the same statement can be reused on the next call.
     */
    public final ClearFollowsQuery clearFollows;

    public final InsertFollowStatement insertFollow;

    /**
     * Its bind fills only placeholder 1, from the uid, so a FollowDBInfo with a null uid is bound
     * as NULL rather than skipped.
     */
    public final DeleteByUidStatement deleteByUid;

    public FollowDao2(final androidx.room.RoomDatabase database) {
        this.database = database;
        // Each adapter constructor takes a second int argument that the shown constructors never
        // read; they pass only the database to their superclass, so changing the 1 or 0 here
        // alters nothing in them.
        this.insertFollow = new InsertFollowStatement(database, 1);
        // Created but not kept by this DAO
        new InsertOrReplaceFollow(database, 1);
        this.deleteByUid = new DeleteByUidStatement(database, 0);
        this.updateFollow = new UpdateFollowRelation(database, 0);
        this.clearFollows = new ClearFollowsQuery(database);
        // As with InsertOrReplaceFollow above, these two adapters are built against the database
        // but not stored, so no method in this class can reach them afterwards.
        new ReplaceFollowStatement(database, 1);
        new UpdateFollowRank(database, 0);
    }

    @Override
    public final Object insertFollows(final Object[] assets, final kotlin.coroutines.Continuation continuation) {
        // Precondition: the array's runtime type must be FollowDBInfo[] or a subtype. An Object[]
        // that merely holds FollowDBInfo elements makes this cast throw ClassCastException before
        // anything is scheduled.
        final FollowDBInfo[] infos = (FollowDBInfo[]) assets;
        // The true flag tells execute to run the task inside a transaction, so the work
        // FollowInsertArrayTask does for the whole array sits in one transaction scope.
        return androidx.room.CoroutinesRoom.execute(database, true, new FollowInsertArrayTask(this, infos), continuation);
    }

    @Override
    public final Object deleteFollow(final Object asset, final kotlin.coroutines.Continuation continuation) {
        // A null asset passes this cast and reaches FollowDeleteTask unchanged. Any object that is
        // not a FollowDBInfo throws ClassCastException here instead.
        final FollowDBInfo info = (FollowDBInfo) asset;
        return androidx.room.CoroutinesRoom.execute(database, true, new FollowDeleteTask(this, info), continuation);
    }

    @Override
    public final Object updateFollows(final Object[] assets, final kotlin.coroutines.Continuation continuation) {
        final FollowDBInfo[] infos = (FollowDBInfo[]) assets;
        // The same array cast rule as in insertFollows applies. The true flag again puts the
        // task's work inside a transaction.
        return androidx.room.CoroutinesRoom.execute(database, true, new FollowUpdateArrayTask(this, infos), continuation);
    }

    @Override
    public final Object clearFollows(final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // With true, execute opens its own transaction as well, so the begin and end calls inside
        // call nest within that outer one.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // The statement is taken before the transaction begins, so the finally block always
                // has one to hand back through clearFollows.release.
                final androidx.sqlite.db.SupportSQLiteStatement statement = clearFollows.acquire();
                database.beginTransaction();
                try {
                    // The deleted-row count that executeUpdateDelete returns is dropped. Callers
                    // learn only success, as Unit, or failure, as a thrown exception.
                    statement.executeUpdateDelete();
                    // The transaction is marked successful only when the delete returns normally. If
                    // it throws, that is skipped and the finally block still runs.
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    // The transaction ends before the statement is handed back, on both success and failure.
                    database.endTransaction();
                    clearFollows.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object loadFollowList(final kotlin.coroutines.Continuation<? super List<? extends FollowInfo>> continuation) {
        // The argument 0 means the query has no bind parameters, so nothing is bound before it
        // runs. The query object is taken from Room's pool and must be released exactly once,
        // which the finally block in call does.
        final androidx.room.RoomSQLiteQuery sqlQuery = androidx.room.RoomSQLiteQuery.acquire(StringDecoder2.unscramble("stro,_.erok,_.a, _.eefryro,_.l\nuicrefasnisnyg, oenelseopmlsnjuio  lsiuiuhrii 'm0 iiruuncunalunnsohsfunO,sfnsoe_ceoaef_rmorti w  sf\n or=_irah(  cnuf,farv\negu.aiefi nt_trt_sgosTl.nroii_  _drd nnleedoeiet f,buaineortfus\nlaorhorno w feo'iuutiea ei,gi .iuy. u,e _rn eews>l.ynf dino ys.L kufee .ol<ee_isrerruiflfiurose)_psrns n,aise  ttimidn,rwlnf.isoreui.fn 2.os, olpnreo_  N_eauftnoi_uur.n.lU oss_wer"), 0);
        // The false flag runs this read without a transaction wrapper. A new CancellationSignal is
        // created for each call rather than shared between calls.
        return androidx.room.CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<List<FollowInfo>>() {
            @Override
            public List<FollowInfo> call() throws Exception {
                // DBUtil.query gets false for copying and a null signal, so the cursor the
                // database returns is iterated directly below.
                final Cursor cursor = androidx.room.util.DBUtil.query(database, sqlQuery, false, null);
                try {
                    // getCount only sizes the list. An empty result gives an empty list, never
                    // null.
                    final List<FollowInfo> list = new ArrayList<FollowInfo>(cursor.getCount());
                    // Columns are read by position in the query's select order
                    while (cursor.moveToNext()) {
                        final FollowInfo followInfo2 = new FollowInfo();
                        followInfo2.setUid(cursor.isNull(0) ? null : cursor.getString(0));
                        followInfo2.setUtype(cursor.isNull(1) ? null : cursor.getString(1));
                        followInfo2.setNickName(cursor.isNull(2) ? null : cursor.getString(2));
                        followInfo2.setAvatarUrl(cursor.isNull(3) ? null : cursor.getString(3));
                        followInfo2.setGender(cursor.isNull(4) ? null : cursor.getString(4));
                        // Birthday and age are read with getLong and getInt without an isNull
                        // check. A NULL in column 5 or 6 therefore yields whatever the cursor
                        // returns for null, not a null field.
                        followInfo2.setBirthday(cursor.getLong(5));
                        followInfo2.setAge(cursor.getInt(6));
                        followInfo2.setIsOnline(cursor.isNull(7) ? null : cursor.getString(7));
                        followInfo2.setCountry(cursor.isNull(8) ? null : cursor.getString(8));
                        followInfo2.setState(cursor.isNull(9) ? null : cursor.getString(9));
                        followInfo2.setCity(cursor.isNull(10) ? null : cursor.getString(10));
                        followInfo2.setSysLanguage(cursor.isNull(11) ? null : cursor.getString(11));
                        // Rank time is the one numeric column kept nullable. A NULL in column 12
                        // becomes a null Integer, while a stored 42 is boxed to Integer 42 before
                        // the cast for setRankTime.
                        Object value;
                        if (cursor.isNull(12)) {
                            value = null;
                        } else {
                            value = cursor.getInt(12);
                        }
                        followInfo2.setRankTime((Integer) value);
                        followInfo2.setRelationship(cursor.isNull(13) ? null : cursor.getString(13));
                        list.add(followInfo2);
                    }
                    return list;
                } finally {
                    // Both steps sit in finally, so an exception thrown while mapping a row still
                    // closes the cursor and returns the query to the pool.
                    cursor.close();
                    sqlQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object loadFollowers(final kotlin.coroutines.Continuation<? super List<? extends FollowInfo>> continuation) {
        // Only the query text differs from loadFollowList; the row mapping in call is the same. A
        // change to one query's column order therefore needs matching index changes in all three
        // load methods.
        final androidx.room.RoomSQLiteQuery sqlQuery = androidx.room.RoomSQLiteQuery.acquire(StringDecoder2.unscramble("stro,_.erok,_.a, _.eefryro,_.l\nuicrefasnisnyg, oenelseopmlsnjuio  lsiuiuhrii ''m0 iiruuncunalunnsohsfunO,sfnsoe_ceoaef_rmorti w  sf\n or=_irah('l2ufsos.mit rerb,nson oyitiyiL\nlriwrso_nnn fu n es'-tc.ipfeoredidies n,.etfu s,uirurr o.edl ,isdtisv gnugi o_u,s uf. ooo eren> _n_eUf_ere.nf_g.lnlinwsei efiai..n_s.nw_fi _oo)n,rsieeru The  tiuN tftooee fneno_rrlaed<erau.o .eauuaoul\nisr eia uakwrrp _,l,fytf<l"), 0);
        return androidx.room.CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<List<FollowInfo>>() {
            @Override
            public List<FollowInfo> call() throws Exception {
                final Cursor cursor = androidx.room.util.DBUtil.query(database, sqlQuery, false, null);
                try {
                    final List<FollowInfo> list = new ArrayList<FollowInfo>(cursor.getCount());
                    // Columns are read by position in the query's select order
                    while (cursor.moveToNext()) {
                        final FollowInfo followInfo2 = new FollowInfo();
                        followInfo2.setUid(cursor.isNull(0) ? null : cursor.getString(0));
                        followInfo2.setUtype(cursor.isNull(1) ? null : cursor.getString(1));
                        followInfo2.setNickName(cursor.isNull(2) ? null : cursor.getString(2));
                        followInfo2.setAvatarUrl(cursor.isNull(3) ? null : cursor.getString(3));
                        followInfo2.setGender(cursor.isNull(4) ? null : cursor.getString(4));
                        followInfo2.setBirthday(cursor.getLong(5));
                        followInfo2.setAge(cursor.getInt(6));
                        followInfo2.setIsOnline(cursor.isNull(7) ? null : cursor.getString(7));
                        followInfo2.setCountry(cursor.isNull(8) ? null : cursor.getString(8));
                        followInfo2.setState(cursor.isNull(9) ? null : cursor.getString(9));
                        followInfo2.setCity(cursor.isNull(10) ? null : cursor.getString(10));
                        followInfo2.setSysLanguage(cursor.isNull(11) ? null : cursor.getString(11));
                        Object value;
                        if (cursor.isNull(12)) {
                            value = null;
                        } else {
                            value = cursor.getInt(12);
                        }
                        followInfo2.setRankTime((Integer) value);
                        followInfo2.setRelationship(cursor.isNull(13) ? null : cursor.getString(13));
                        list.add(followInfo2);
                    }
                    return list;
                } finally {
                    cursor.close();
                    sqlQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object loadFollowing(final kotlin.coroutines.Continuation<? super List<? extends FollowInfo>> continuation) {
        // Like the other two loads, this query takes no bind parameters. Each call returns a fresh
        // list, which is empty when no row matches.
        final androidx.room.RoomSQLiteQuery sqlQuery = androidx.room.RoomSQLiteQuery.acquire(StringDecoder2.unscramble("stro,_.erok,_.a, _.eefryro,_.l\nuicrefasnisnyg, oenelseopmlsnjuio  lsiuiuhrii ''m0 iiruuncunalunnsohsfunO,sfnsoe_ceoaef_rmorti w  sf\n or=_irah('l2ufsos.mit rerb,nson oyitiyiL\nlriwrso_nnn fu n es'>tc.ipfeoredidies n,.etfu s,uirurr o.edl ,isdtisv gnugi o_u,s uf. ooo eren> _n_eUf_ere.nf_g.lnlinwsei efiai..n_s.nw_fi _oo)n,rsieeru The  tiuN tftooee fneno_rrlaed<erau.o .eauuaoul\nisr eia uakwrrp _,l,fytf-l"), 0);
        return androidx.room.CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<List<FollowInfo>>() {
            @Override
            public List<FollowInfo> call() throws Exception {
                final Cursor cursor = androidx.room.util.DBUtil.query(database, sqlQuery, false, null);
                try {
                    final List<FollowInfo> list = new ArrayList<FollowInfo>(cursor.getCount());
                    // Columns are read by position in the query's select order
                    while (cursor.moveToNext()) {
                        final FollowInfo followInfo2 = new FollowInfo();
                        followInfo2.setUid(cursor.isNull(0) ? null : cursor.getString(0));
                        followInfo2.setUtype(cursor.isNull(1) ? null : cursor.getString(1));
                        followInfo2.setNickName(cursor.isNull(2) ? null : cursor.getString(2));
                        followInfo2.setAvatarUrl(cursor.isNull(3) ? null : cursor.getString(3));
                        followInfo2.setGender(cursor.isNull(4) ? null : cursor.getString(4));
                        followInfo2.setBirthday(cursor.getLong(5));
                        followInfo2.setAge(cursor.getInt(6));
                        followInfo2.setIsOnline(cursor.isNull(7) ? null : cursor.getString(7));
                        followInfo2.setCountry(cursor.isNull(8) ? null : cursor.getString(8));
                        followInfo2.setState(cursor.isNull(9) ? null : cursor.getString(9));
                        followInfo2.setCity(cursor.isNull(10) ? null : cursor.getString(10));
                        followInfo2.setSysLanguage(cursor.isNull(11) ? null : cursor.getString(11));
                        Object value;
                        if (cursor.isNull(12)) {
                            value = null;
                        } else {
                            value = cursor.getInt(12);
                        }
                        followInfo2.setRankTime((Integer) value);
                        followInfo2.setRelationship(cursor.isNull(13) ? null : cursor.getString(13));
                        list.add(followInfo2);
                    }
                    return list;
                } finally {
                    cursor.close();
                    sqlQuery.release();
                }
            }
        }, continuation);
    }
}
