/*
 * Stores and reads AccountInfo rows, each a uid and an access token, through Room on the one
 * database handle. The four batch-style writes (insert, insertAll, deleteAll, upsertAll) each hand
 * one adapter call to inTransaction. saveAccount and deleteAccount inline the same begin,
 * mark-successful, end sequence, and all six writes pass true to CoroutinesRoom.execute. The two
 * reads acquire a pooled RoomSQLiteQuery per call, bind it, run it with a fresh
 * CancellationSignal, map the cursor by column name and release the query in finally. Every method
 * returns the Object that CoroutinesRoom.execute gives back for the passed continuation.
 */
package app.chatroom3;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.AccountInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Account DAO over one database handle. Reads run through CoroutinesRoom.execute with a fresh
 * CancellationSignal each call, and writes run through it in a transaction.
 */
public final class AccountDao2 implements AccountDao {

    /**
     * Room handle that every adapter and the shared delete statement are built on, and that each
     * read runs its query against.
     */
    public final androidx.room.RoomDatabase database;

    /**
     * Insert adapter run only by saveAccount. It is a different class from entityInsertAdapter, so
     * the two paths use different insert statements.
     */
    public final AccountInsertAdapter insertAdapter;

    /**
     * Shared statement that deleteAccount acquires, binds with the uid, executes and releases on
     * every call.
     */
    public final AccountDeleteStatement deleteStatement;

    public AccountDao2(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new AccountInsertAdapter(database, 1);
        this.entityInsertAdapter = new AccountUpsertAdapter(database, 1);
        this.deleteAdapter = new AccountUidAdapter(database, 0);
        new AccountUidTokenUpdateAdapter(database, 0);
        this.deleteStatement = new AccountDeleteStatement(database);
        // Room's upsertion adapter tries the first adapter's insert for each entity. On a
        // unique-constraint conflict it runs the second adapter's update for that entity instead.
        this.upsertAdapter = new androidx.room.EntityUpsertionAdapter<>(
                new AccountTokenReplaceAdapter(database, 1), new AccountTokenUpdateAdapter(database, 0));
    }

    /**
     * Insert adapter behind insert and insertAll. It binds the uid at 1 and the token at 2.
     */
    public final AccountUpsertAdapter entityInsertAdapter;

    /**
     * Uid-bound adapter that deleteAll runs through handleMultiple, which binds and executes once
     * per array element.
     */
    public final AccountUidAdapter deleteAdapter;

    public final androidx.room.EntityUpsertionAdapter<Object> upsertAdapter;

    @Override
    public final Object insert(AccountInfo account, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return inTransaction(() -> entityInsertAdapter.insert(account), continuation);
    }

    @Override
    public final Object insertAll(AccountInfo[] accounts, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The whole array is inserted in one transaction. If any element throws,
        // setTransactionSuccessful is skipped and none of the rows are kept.
        return inTransaction(() -> entityInsertAdapter.insert(accounts), continuation);
    }

    @Override
    public final Object deleteAll(AccountInfo[] accounts, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The affected-row count from handleMultiple is discarded, so the caller only sees success
        // or an exception.
        return inTransaction(() -> deleteAdapter.handleMultiple(accounts), continuation);
    }

    @Override
    public final Object upsertAll(AccountInfo[] accounts, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Each element is inserted or, on a key conflict, updated, all inside one transaction.
        return inTransaction(() -> upsertAdapter.upsert(accounts), continuation);
    }

    @Override
    public final Object getAll(kotlin.coroutines.Continuation<? super List<AccountInfo>> continuation) {
        // The query takes zero arguments. It is acquired fresh on every call because the finally
        // block below releases it back to the pool.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(StringDecoder2.unscramble("strcto muf*aicceon e_nlfo "), 0);
        // A new signal per call means cancelling this coroutine cancels only this query.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // Passing false runs the callable outside a transaction, since a single read needs none.
        return androidx.room.CoroutinesRoom.<List<AccountInfo>>execute(this.database, false,
                cancellationSignal,
                new Callable<List<AccountInfo>>() {
                    @Override
                    public List<AccountInfo> call() throws Exception {
                        Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false);
                        try {
                            // Columns are looked up by name, so the result may list them in any
                            // order. getColumnIndexOrThrow throws if either column is missing.
                            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor,
                                    StringDecoder2.unscramble("udi"));
                            int tokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor,
                                    StringDecoder2.unscramble("asnTcekcsoe"));
                            // The list is presized to the row count. An empty table yields an
                            // empty list, never null.
                            List<AccountInfo> result = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                String uid_ = null;
                                if (!cursor.isNull(uidIndex)) {
                                    uid_ = cursor.getString(uidIndex);
                                }
                                String accessToken_ = null;
                                if (!cursor.isNull(tokenIndex)) {
                                    accessToken_ = cursor.getString(tokenIndex);
                                }
                                // A row with a null column gives an AccountInfo with that field
                                // null; the row is not skipped.
                                result.add(new AccountInfo(uid_, accessToken_));
                            }

                            return result;
                        } finally {
                            // Closing the cursor and releasing the statement both sit in finally,
                            // so a mapping exception leaks neither.
                            cursor.close();
                            statement.release();
                        }
                    }
                },
                continuation);
    }

    @Override
    public final Object getAccount(String uid_, kotlin.coroutines.Continuation<? super AccountInfo> continuation) {
        // The raw query text is held here and passed through unscramble. The query is acquired
        // with one argument slot, which the uid fills below.
        final String id = "strctorde* n  ? aie( ow=f_ucn)ciueehlmfo";
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(StringDecoder2.unscramble(id), 1);
        boolean uidMissing = uid_ == null;
        // A null uid takes the bindNull branch instead of bindString, so uid_ may be null.
        if (uidMissing) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uid_);
        }

        final CancellationSignal cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false,
                cancellationSignal,
                new Callable<AccountInfo>() {

                    @Override
                    public AccountInfo call() throws Exception {
                        Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false);
                        try {

                            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor,
                                    StringDecoder2.unscramble("udi"));
                            int tokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor,
                                    StringDecoder2.unscramble("asnTcekcsoe"));

                            AccountInfo result = null;
                            // Only the first row is read. With no matching row the method yields
                            // null.
                            if (cursor.moveToFirst()) {
                                String uid__ = null;
                                if (!cursor.isNull(uidIndex)) {
                                    uid__ = cursor.getString(uidIndex);
                                }
                                String accessToken_ = null;
                                if (!cursor.isNull(tokenIndex)) {
                                    accessToken_ = cursor.getString(tokenIndex);
                                }
                                result = new AccountInfo(uid__, accessToken_);
                            }
                            return result;

                        } finally {
                            cursor.close();
                            statement.release();
                        }
                    }
                },
                continuation);
    }

    @Override
    public final Object deleteAccount(final String uid_, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {

        // Passing true runs the callable on the transaction executor. Unlike the reads, no
        // CancellationSignal is passed.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {

            @Override
            public kotlin.Unit call() throws Exception {
                // deleteStatement is shared across calls. Each call takes a statement with acquire() and
                // hands it back with release(statement) in finally, even when executeUpdateDelete() throws.
                androidx.room.SharedSQLiteStatement statementHolder = deleteStatement;
                androidx.sqlite.db.SupportSQLiteStatement statement = statementHolder.acquire();
                boolean uidMissing = uid_ == null;
                if (uidMissing) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, uid_);
                }
                // beginTransaction() pairs with endTransaction() in finally. setTransactionSuccessful() runs only after executeUpdateDelete() returns, so it is
                // skipped when executeUpdateDelete() throws.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // The statement goes back to the shared holder after the transaction ends,
                    // whether or not executeUpdateDelete succeeded.
                    statementHolder.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object saveAccount(final AccountInfo account_, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Unlike insert, this path writes through insertAdapter, whose statement differs from
        // entityInsertAdapter's.
        return androidx.room.CoroutinesRoom.execute(this.database, true,
                new Callable<kotlin.Unit>() {


                    @Override
                    public kotlin.Unit call() throws Exception {
                        // This uses the same pairing as deleteAccount: setTransactionSuccessful() runs only after insert
                        // returns, and endTransaction() always runs.
                        database.beginTransaction();
                        try {
                            insertAdapter.insert(account_);
                            database.setTransactionSuccessful();
                            return kotlin.Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, continuation);
    }

    /** Runs work in one transaction on the database's transaction executor. */
    private Object inTransaction(Runnable work, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // If work throws, endTransaction runs without the success mark, so the transaction rolls
        // back and the exception reaches the suspended caller.
        return androidx.room.CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                work.run();
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }
}
