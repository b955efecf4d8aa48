/*
 * Room data-access object for FileMetadata rows, built on three helper statements that are created
 * once in the constructor and reused on every call. Writes go through a Room adapter inside a
 * transaction. getAll runs a query with no arguments and maps each cursor row into a FileMetadata,
 * passing values to the constructor in the same order ItemInsertAdapter binds them: uri, mimeType,
 * size, modifiedAt, startOffset, version. deleteByKey binds the key before opening its transaction
 * and hands the statement back afterwards.
 */
package app.download.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.util3.AppUtils;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

/**
 * DAO for FileMetadata rows. Every write runs between beginTransaction and endTransaction, and
 * setTransactionSuccessful is reached only when the
 * write returns normally.
 */
public final class ItemDaoImpl implements ItemDao {
    /**
     * Every method first calls assertNotSuspendingTransaction on this database, which throws when
     * the call comes from inside a Room suspending transaction.
     */
    public final RoomDatabase db;
    public final ItemInsertAdapter bulkInserter;
    /**
     * Used by insert, though it extends EntityDeletionOrUpdateAdapter; its handle binds three
     * parameters and runs the statement from its createQuery.
     */
    public final ItemSingleInsertAdapter singleInserter;
    public final ItemDeleteStatement deleteStatement;

    public ItemDaoImpl(RoomDatabase db) {
        this.db = db;
        // Neither adapter constructor reads the int argument; only the database is passed on.
        this.bulkInserter = new ItemInsertAdapter(db, 1);
        this.singleInserter = new ItemSingleInsertAdapter(db, 0);
        this.deleteStatement = new ItemDeleteStatement(db);
    }

    @Override
    public final void insert(FileMetadata kvi) {
        RoomDatabase __db = this.db;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // endTransaction is in finally, so it runs even when binding or inserting throws.
        // setTransactionSuccessful is skipped in
        // that case.
        try {
            // handle binds uri, mimeType and size and runs the adapter's statement; the item's
            // modifiedAt, startOffset and version are not bound.
            this.singleInserter.handle(kvi);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insertAll(FileMetadata... items) {
        RoomDatabase __db = this.db;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // EntityInsertionAdapter.insert binds and executes each item in order within this
            // single transaction. A failure midway therefore rolls back the rows already inserted,
            // and an empty array commits with no rows.
            this.bulkInserter.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final ArrayList<FileMetadata> getAll() {
        // The query takes zero arguments. acquire draws from Room's shared pool, so the release in
        // the finally block must run.
        RoomSQLiteQuery querys = RoomSQLiteQuery.acquire(AppUtils.unscramble("STRbeaCOaSEMhEFD CLc np*Dl "), 0);
        RoomDatabase __db = this.db;
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first.
        Cursor _cursor = DBUtil.query(__db, querys, false);

        ArrayList list;
        try {
            String columnName = AppUtils.unscramble("tkks_yae");
            // Each index is looked up once before the loop. getColumnIndexOrThrow throws if the
            // result lacks that column, which aborts the read but still closes the cursor.
            int kyi = CursorUtil.getColumnIndexOrThrow(_cursor, columnName);
            columnName = AppUtils.unscramble("fplhti_ae");
            int mty = CursorUtil.getColumnIndexOrThrow(_cursor, columnName);
            columnName = AppUtils.unscramble("pne_slioif_");
            int siz = CursorUtil.getColumnIndexOrThrow(_cursor, columnName);
            columnName = AppUtils.unscramble("pnk_ssaoit_");
            int mdt = CursorUtil.getColumnIndexOrThrow(_cursor, columnName);
            columnName = AppUtils.unscramble("slheatgp_nn");
            int sof = CursorUtil.getColumnIndexOrThrow(_cursor, columnName);
            columnName = AppUtils.unscramble("time");
            int ver = CursorUtil.getColumnIndexOrThrow(_cursor, columnName);
            // getCount presizes the list, and an empty table returns an empty list, never null.
            ArrayList<FileMetadata> _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                String uri;
                // Only the two text columns get a null check; the four long columns are read
                // directly with getLong.
                if (_cursor.isNull(kyi)) {
                    uri = null;
                } else {
                    uri = _cursor.getString(kyi);
                }

                String mimeType;
                if (_cursor.isNull(mty)) {
                    mimeType = null;
                } else {
                    mimeType = _cursor.getString(mty);
                }

                long size = _cursor.getLong(siz);
                long modifiedAt = _cursor.getLong(mdt);
                long startOffset = _cursor.getLong(sof);
                long version = _cursor.getLong(ver);
                _result.add(new FileMetadata(uri, mimeType, size, modifiedAt, startOffset, version));
            }

            list = _result;
        } finally {
            // The cursor is closed and the query released on both normal and exceptional exit.
            _cursor.close();
            querys.release();
        }

        return list;
    }

    @Override
    public final void deleteByKey(String key) {
        RoomDatabase __db = this.db;
        __db.assertNotSuspendingTransaction();
        SharedSQLiteStatement stmtHolder = this.deleteStatement;
        SharedSQLiteStatement _stmtlet = stmtHolder;
        // acquire hands out the shared compiled statement, so the key is bound before the
        // transaction begins and the statement must be released after it ends.
        SupportSQLiteStatement _stmt = stmtHolder.acquire();
        // Parameter 1 is the only one bound. A null key goes through bindNull instead of bindString.
        if (key == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, key);
        }

        __db.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement goes back to its holder after endTransaction, whether or not execution
            // succeeded.
            _stmtlet.release(_stmt);
        }

    }

    public static final class ItemDeleteStatement extends SharedSQLiteStatement {
        public ItemDeleteStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            AppUtils.unscramble("DEMal Ek LRCSHayE eWs FhEkTcR=Dn?D_beaO ptE ");
            return AppUtils.unscramble("DEMal Ek LRCSHayE eWs FhEkTcR=Dn?D_beaO ptE ");
        }
    }

    /**
     * Binds three parameters: uri, mimeType and size. The other FileMetadata fields never reach
     * this statement.
     */
    public static final class ItemSingleInsertAdapter extends EntityDeletionOrUpdateAdapter<Object> {
        public ItemSingleInsertAdapter(RoomDatabase database, int insertion) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return AppUtils.unscramble("DEMCDnEtk=Nia=No_`EFDe`Ek De`Asi  bSHs `t _eE`p y h fLa _A p= W`_`?haliRRfnc?DlpT O?e`  al");
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object value) {
            FileMetadata item = (FileMetadata) value;
            String text = item.uri;
            if (text == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, text);
            }

            text = item.mimeType;
            if (text == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, text);
            }

            statement.bindLong(3, item.size);
        }
    }

    public static final class ItemInsertAdapter extends EntityInsertionAdapter<Object> {
        public ItemInsertAdapter(RoomDatabase database, int insertion) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return AppUtils.unscramble("ITRCTbea`_,eho_`st,ng``L(?,E E cpteitsip_`l`eU,,SEICSa`ppl_k_,  ?RL`lsf,fist)??ROnkannaiS)Ahk`,`t? D(`onEODl`h,N`aVPys,`e?_m Aia _eNp");
        }

        /**
         * Binds six parameters in a fixed order, and the placeholders in createQuery must follow
         * the same order.
         */
        @Override
        public final void bind(SupportSQLiteStatement statement, Object value) {
            FileMetadata item = (FileMetadata) value;
            String text = item.uri;
            if (text == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, text);
            }

            text = item.mimeType;
            if (text == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, text);
            }

            statement.bindLong(3, item.size);
            statement.bindLong(4, item.modifiedAt);
            statement.bindLong(5, item.startOffset);
            statement.bindLong(6, item.version);
        }
    }
}
