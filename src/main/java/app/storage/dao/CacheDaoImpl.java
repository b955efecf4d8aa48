package app.storage.dao;

import android.database.Cursor;

import app.storage.query.QueryFactory;
import app.util3.AppUtils;

import b9V.s2;
import b9V.wT;

import java.util.ArrayList;

//Dao 数据访问对象
public final class CacheDaoImpl
        implements CacheDao {

    /**
     * Both adapters use the database given here and differ only in the second argument: 1 for
     * insert, 0 for delete.
     */
    public CacheDaoImpl(s2 bookDatabase) {
        db = bookDatabase;
        insertAdapter = new InsertAdapter(bookDatabase, 1);
        deleteAdapter = new DeleteAdapter(bookDatabase, 0);
    }


    public final InsertAdapter insertAdapter;
    public final DeleteAdapter deleteAdapter;


    public final s2 db;


    @Override
    public final void insert(CacheRow book) {
        // jY sits in finally, so it runs even when the adapter call throws; jv is reached only
        // after the adapter call succeeds.
        db.ab();
        db.bD();
        try {
            deleteAdapter.ct(book);
            db.jv();
        } finally {
            db.jY();
        }
    }

    @Override
    public final ArrayList getAll() {
        // The acquired query is released in the finally block below, after the cursor is closed.
        final wT acquire = QueryFactory.acquire("STRigeCOlrEMnEF_ lLi rd*bo ", "STRigeCOlrEMnEF_ lLi rd*bo ", 0);
        db.ab();
        final Cursor query_jk = HashHelper.LifecycleScopes.query(db, acquire, false);
        try {
            // Each lookup throws if its column is missing from the result, before any row is read.
            final int colKey = app.live.dispatch.AppUtils.getColumnIndexOrThrow(query_jk, AppUtils.unscramble("pakcohnTeersu"));
            final int colValue = app.live.dispatch.AppUtils.getColumnIndexOrThrow(query_jk, AppUtils.unscramble("pcodIrutd"));
            final int colNote = app.live.dispatch.AppUtils.getColumnIndexOrThrow(query_jk, AppUtils.unscramble("udi"));
            final int colType = app.live.dispatch.AppUtils.getColumnIndexOrThrow(query_jk, AppUtils.unscramble("oIrdder"));
            // Capacity is preset to the row count; an empty result gives an empty list, never
            // null.
            final ArrayList arrayList = new ArrayList(query_jk.getCount());

            while (query_jk.moveToNext()) {
                // SQL NULL columns become null fields, not empty strings.
                final String key = query_jk.isNull(colKey) ? null : query_jk.getString(colKey);
                final String value = query_jk.isNull(colValue) ? null : query_jk.getString(colValue);
                final String note = query_jk.isNull(colNote) ? null : query_jk.getString(colNote);
                final String type = query_jk.isNull(colType) ? null : query_jk.getString(colType);
                arrayList.add(new CacheRow(key, value, note, type));
            }
            return arrayList;
        } finally {
            query_jk.close();
            acquire.release();
        }
    }

    @Override
    public final void delete(CacheRow book) {
        // Same ordering as insert: jY in finally runs whether or not gK throws.
        db.ab();
        db.bD();
        try {
            insertAdapter.gK(book);
            db.jv();
        } finally {
            db.jY();
        }
    }

}
