package app.chatroom3;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.AccountInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import query.QueryFactory;

/**
 * Account DAO over one database handle. Reads run through Qu.Qu_2.xs with a fresh
 * CancellationSignal each call, and writes run through Qu.Qu_2.sP.
 */
public final class AccountDao2 implements AccountDao {

    public final b9V.s2 database;

    public final AccountInsertAdapter insertAdapter;

    public final AccountDeleteStatement deleteStatement;

    public AccountDao2(b9V.s2 database) {
        this.database = database;
        this.insertAdapter = new AccountInsertAdapter(database, 1);
        // the remaining adapters are built but not kept
        new AccountUpsertAdapter(database, 1);
        new AccountUidAdapter(database, 0);
        new AccountUidTokenUpdateAdapter(database, 0);
        this.deleteStatement = new AccountDeleteStatement(database);
        new AccountTokenReplaceAdapter(database, 1);
        new AccountTokenUpdateAdapter(database, 0);
    }

    @Override
    public final Object getAllAccounts(rEv.aZ_2<? super List<AccountInfo>> continuation) {
        // Nothing is bound here and the last argument is 0. In getAccount it is 1, matching its
        // single bound parameter.
        final b9V.wT statement = QueryFactory.acquire("strcto muf*aicceon e_nlfo ", "strcto muf*aicceon e_nlfo ", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return Qu.Qu_2.xs(this.database,
                cancellationSignal,
                new Callable<List<AccountInfo>>() {
                    @Override
                    public List<AccountInfo> call() throws Exception {
                        Cursor cursor = YI.de.ue(database, statement, false);
                        // The cursor is closed and the statement released in finally, so both
                        // happen even when reading a row throws.
                        try {
                            // Columns are found by name, so the select may list them in any order.
                            int uidIndex = Qu.Qu_2.C0(cursor,
                                    StringDecoder2.unscramble("udi"));
                            int tokenIndex = Qu.Qu_2.C0(cursor,
                                    StringDecoder2.unscramble("asnTcekcsoe"));
                            // The list is sized from the row count. No rows gives an empty list,
                            // never null.
                            List<AccountInfo> result = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                String uid_ = null;
                                // A null column stays a null field in AccountInfo. It is not
                                // turned into an empty string.
                                if (!cursor.isNull(uidIndex)) {
                                    uid_ = cursor.getString(uidIndex);
                                }
                                String accessToken_ = null;
                                if (!cursor.isNull(tokenIndex)) {
                                    accessToken_ = cursor.getString(tokenIndex);
                                }
                                result.add(new AccountInfo(uid_, accessToken_));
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
    public final Object getAccount(String uid_, rEv.aZ_2<? super AccountInfo> continuation) {
        final String id = "strctorde* n  ? aie( ow=f_ucn)ciueehlmfo";
        // The last argument 1 matches the one parameter bound just below.
        final b9V.wT statement = QueryFactory.acquire(id, id, 1);
        boolean uidMissing = uid_ == null;
        // A null uid takes the NH branch instead of xs, so uid_ may be null.
        if (uidMissing) {
            statement.NH(1);
        } else {
            statement.xs(1, uid_);
        }

        final CancellationSignal cancellationSignal = new CancellationSignal();
        return Qu.Qu_2.xs(this.database,
                cancellationSignal,
                new Callable<AccountInfo>() {

                    @Override
                    public AccountInfo call() throws Exception {
                        Cursor cursor = YI.de.ue(database, statement, false);
                        try {

                            int uidIndex = Qu.Qu_2.C0(cursor,
                                    StringDecoder2.unscramble("udi"));
                            int tokenIndex = Qu.Qu_2.C0(cursor,
                                    StringDecoder2.unscramble("asnTcekcsoe"));

                            AccountInfo result = null;
                            // Only the first row is read. With no rows the result is null.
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
    public final Object deleteAccount(final String uid_, rEv.aZ_2<? super rCY.qI> continuation) {

        return Qu.Qu_2.sP(this.database, new Callable<rCY.qI>() {

            @Override
            public rCY.qI call() throws Exception {
                // deleteStatement is shared across calls. Each call takes a statement with y() and
                // hands it back with bD(statement) in finally, even when eN() throws.
                b9V.AY_2 statementHolder = deleteStatement;
                cd5.iu statement = statementHolder.y();
                boolean uidMissing = uid_ == null;
                if (uidMissing) {
                    statement.NH(1);
                } else {
                    statement.xs(1, uid_);
                }
                // bD() pairs with jY() in finally. jv() runs only after eN() returns, so it is
                // skipped when eN() throws.
                database.bD();
                try {
                    statement.eN();
                    database.jv();
                    return rCY.qI.y;
                } finally {
                    database.jY();
                    statementHolder.bD(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertAccount(final AccountInfo account_, rEv.aZ_2<? super rCY.qI> continuation) {
        return Qu.Qu_2.sP(this.database,
                new Callable<rCY.qI>() {


                    @Override
                    public rCY.qI call() throws Exception {
                        // This uses the same pairing as deleteAccount: jv() runs only after gK
                        // returns, and jY() always runs.
                        database.bD();
                        try {
                            insertAdapter.gK(account_);
                            database.jv();
                            return rCY.qI.y;
                        } finally {
                            database.jY();
                        }
                    }
                }, continuation);
    }
}
