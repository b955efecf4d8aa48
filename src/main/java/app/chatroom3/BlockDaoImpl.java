package app.chatroom3;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.BlockDBInfo;
import com.normetra.app.live.lib_commons.model.BlockInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The block table's DAO, as DatingDataBase.getBlockDao hands it: the table and its two columns
 * (uid, the key, and rank time) are the ones DatingDataBase_Impl creates and validates. Writes run
 * in a transaction through CoroutinesRoom.execute, reads with a fresh CancellationSignal.
 */
public final class BlockDaoImpl implements BlockDao {
    public final RoomDatabase db;

    /** Inserts rows, replacing a row with the same uid. */
    public final EntityInsertionAdapter<BlockDBInfo> rankInsertAdapter;

    /** Deletes the row whose uid is bound. */
    public final EntityDeletionOrUpdateAdapter<BlockDBInfo> uidBindAdapter;

    public final EntityUpsertionAdapter<BlockDBInfo> upsertAdapter;

    public final SharedSQLiteStatement clearStatement;

    public BlockDaoImpl(RoomDatabase db) {
        this.db = db;
        this.rankInsertAdapter = new RowInsert(db, "INSERT OR REPLACE");
        this.uidBindAdapter = new EntityDeletionOrUpdateAdapter<BlockDBInfo>(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `" + table() + "` WHERE `" + uidColumn() + "` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, BlockDBInfo entity) {
                bindUid(statement, 1, entity);
            }
        };
        this.upsertAdapter = new EntityUpsertionAdapter<>(new RowInsert(db, "INSERT"),
                new EntityDeletionOrUpdateAdapter<BlockDBInfo>(db) {
                    @Override
                    protected String createQuery() {
                        return "UPDATE `" + table() + "` SET `" + uidColumn() + "` = ?,`" + rankColumn()
                                + "` = ? WHERE `" + uidColumn() + "` = ?";
                    }

                    @Override
                    protected void bind(SupportSQLiteStatement statement, BlockDBInfo entity) {
                        bindRow(statement, entity);
                        bindUid(statement, 3, entity);
                    }
                });
        this.clearStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `" + table() + "`";
            }
        };
    }

    static String table() {
        return AppUtils.unscramble("b_lskcuroe");
    }

    static String uidColumn() {
        return AppUtils.unscramble("udi");
    }

    static String rankColumn() {
        return AppUtils.unscramble("riknTeam");
    }

    static void bindUid(SupportSQLiteStatement statement, int index, BlockDBInfo entity) {
        if (entity.getUid() == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, entity.getUid());
        }
    }

    static void bindRow(SupportSQLiteStatement statement, BlockDBInfo entity) {
        bindUid(statement, 1, entity);
        statement.bindLong(2, entity.getRankTime());
    }

    /** Writes uid and rank time, under the given conflict form of INSERT. */
    static final class RowInsert extends EntityInsertionAdapter<BlockDBInfo> {
        final String verb;

        RowInsert(RoomDatabase db, String verb) {
            super(db);
            this.verb = verb;
        }

        @Override
        protected String createQuery() {
            return verb + " INTO `" + table() + "` (`" + uidColumn() + "`,`" + rankColumn() + "`) VALUES (?,?)";
        }

        @Override
        protected void bind(SupportSQLiteStatement statement, BlockDBInfo entity) {
            bindRow(statement, entity);
        }
    }

    private Object inTransaction(Runnable work, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(db, true, () -> {
            db.beginTransaction();
            try {
                work.run();
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object insert(BlockDBInfo obj, Continuation<? super Unit> cont) {
        return inTransaction(() -> rankInsertAdapter.insert(obj), cont);
    }

    @Override
    public Object insertAll(BlockDBInfo[] obj, Continuation<? super Unit> cont) {
        return androidx.room.CoroutinesRoom.execute(db, true, new BlockDbArrayInsertTask(this, obj), cont);
    }

    @Override
    public Object deleteAll(BlockDBInfo[] obj, Continuation<? super Unit> cont) {
        return inTransaction(() -> uidBindAdapter.handleMultiple(obj), cont);
    }

    @Override
    public Object upsertAll(BlockDBInfo[] obj, Continuation<? super Unit> cont) {
        return inTransaction(() -> upsertAdapter.upsert(obj), cont);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> cont) {
        return androidx.room.CoroutinesRoom.execute(db, true, () -> {
            SupportSQLiteStatement statement = clearStatement.acquire();
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
                clearStatement.release(statement);
            }
        }, cont);
    }

    /**
     * The blocked users, each with the name, avatar, birthday and age that the user table holds for it (none for a
     * user that it does not hold), in the column order that BlockInfoQuery reads.
     */
    @Override
    public Object getAll(Continuation<? super List<BlockInfo>> cont) {
        String uid = uidColumn();
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT b.`" + uid + "`, u.`" + AppUtils.unscramble("nakcNeim")
                + "`, u.`" + AppUtils.unscramble("aralrvaUt") + "`, u.`" + AppUtils.unscramble("bdtrhyia") + "`, u.`"
                + AppUtils.unscramble("aeg") + "`, b.`" + rankColumn() + "` FROM `" + table() + "` b LEFT JOIN `"
                + AppUtils.unscramble("uieofs_nr") + "` u ON u.`" + uid + "` = b.`" + uid + "`", 0);
        return androidx.room.CoroutinesRoom.execute(db, false, new CancellationSignal(), new BlockInfoQuery(this, query), cont);
    }
}
