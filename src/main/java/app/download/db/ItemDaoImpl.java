package app.download.db;

import b9V.AY_2;
import b9V.kO;
import b9V.s2;
import b9V.wT;

import cd5.iu;

import android.database.Cursor;

import app.util3.AppUtils;

import Qu.Qu_2;

import java.util.ArrayList;

/**
 * DAO for FileMetadata rows. Every write runs between bD and jY, and jv is reached only when the
 * write returns normally.
 */
public final class ItemDaoImpl implements ItemDao {
    public final s2 db;
    public final ItemInsertAdapter bulkInserter;
    public final ItemSingleInsertAdapter singleInserter;
    public final ItemDeleteStatement deleteStatement;

    public ItemDaoImpl(s2 db) {
        this.db = db;
        this.bulkInserter = new ItemInsertAdapter(db, 1);
        this.singleInserter = new ItemSingleInsertAdapter(db, 0);
        this.deleteStatement = new ItemDeleteStatement(db);
    }

    @Override
    public final void insert(FileMetadata kvi) {
        s2 __db = this.db;
        __db.ab();
        __db.bD();
        // jY is in finally, so it runs even when binding or inserting throws. jv is skipped in
        // that case.
        try {
            this.singleInserter.ct(kvi);
            __db.jv();
        } finally {
            __db.jY();
        }
    }

    @Override
    public final void insertAll(FileMetadata... items) {
        s2 __db = this.db;
        __db.ab();
        __db.bD();
        // Same pattern as insert, applied to any number of items, including none.
        try {
            this.bulkInserter.hW(items);
            __db.jv();
        } finally {
            __db.jY();
        }
    }

    /**
     * Returns one FileMetadata per row, in cursor order. An empty table gives an empty list.
     */
    @Override
    public final ArrayList<FileMetadata> getAll() {
        wT querys = aQo.aZ_2.ct("STRbeaCOaSEMhEFD CLc np*Dl ", "STRbeaCOaSEMhEFD CLc np*Dl ", 0);
        s2 __db = this.db;
        __db.ab();
        Cursor _cursor = YI.de.ue(__db, querys, false);

        ArrayList list;
        try {
            // Column indexes are looked up once, before the loop, and reused for every row.
            String columnName = AppUtils.unscramble("tkks_yae");
            int kyi = Qu_2.C0(_cursor, columnName);
            columnName = AppUtils.unscramble("fplhti_ae");
            int mty = Qu_2.C0(_cursor, columnName);
            columnName = AppUtils.unscramble("pne_slioif_");
            int siz = Qu_2.C0(_cursor, columnName);
            columnName = AppUtils.unscramble("pnk_ssaoit_");
            int mdt = Qu_2.C0(_cursor, columnName);
            columnName = AppUtils.unscramble("slheatgp_nn");
            int sof = Qu_2.C0(_cursor, columnName);
            columnName = AppUtils.unscramble("time");
            int ver = Qu_2.C0(_cursor, columnName);
            ArrayList<FileMetadata> _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                String uri;
                // Text columns keep SQL NULL as null. The long columns are read with getLong and
                // have no null check.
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
                // Arguments must stay in constructor order: uri, mimeType, size, modifiedAt,
                // startOffset, version.
                _result.add(new FileMetadata(uri, mimeType, size, modifiedAt, startOffset, version));
            }

            list = _result;
        } finally {
            _cursor.close();
            querys.release();
        }

        return list;
    }

    @Override
    public final void deleteByKey(String key) {
        s2 __db = this.db;
        __db.ab();
        AY_2 stmtHolder = this.deleteStatement;
        AY_2 _stmtlet = stmtHolder;
        iu _stmt = stmtHolder.y();
        // Parameter 1 is the only one bound. A null key goes through NH instead of xs.
        if (key == null) {
            _stmt.NH(1);
        } else {
            _stmt.xs(1, key);
        }

        __db.bD();

        try {
            _stmt.eN();
            __db.jv();
        } finally {
            __db.jY();
            // The statement goes back to its holder after jY, whether or not execution succeeded.
            _stmtlet.bD(_stmt);
        }

    }

    public static final class ItemDeleteStatement extends AY_2 {
        public ItemDeleteStatement(s2 database) {
            super(database);
        }

        @Override
        public final String ab() {
            AppUtils.unscramble("DEMal Ek LRCSHayE eWs FhEkTcR=Dn?D_beaO ptE ");
            String query = AppUtils.unscramble("DEMal Ek LRCSHayE eWs FhEkTcR=Dn?D_beaO ptE ");
            return query;
        }
    }

    public static final class ItemSingleInsertAdapter extends kO {
        public ItemSingleInsertAdapter(s2 database, int insertion) {
            super(database, insertion);
        }

        @Override
        public final String ab() {
            String query = AppUtils.unscramble("DEMCDnEtk=Nia=No_`EFDe`Ek De`Asi  bSHs `t _eE`p y h fLa _A p= W`_`?haliRRfnc?DlpT O?e`  al");
            return query;
        }

        @Override
        public final void aZ(iu statement, Object value) {
            // Binds only uri, mimeType and size. The other FileMetadata fields are not written by
            // this adapter.
            FileMetadata item = (FileMetadata) value;
            String text = item.uri;
            if (text == null) {
                statement.NH(1);
            } else {
                statement.xs(1, text);
            }

            text = item.mimeType;
            if (text == null) {
                statement.NH(2);
            } else {
                statement.xs(2, text);
            }

            statement.Ad(3, item.size);
        }
    }

    public static final class ItemInsertAdapter extends kO {
        public ItemInsertAdapter(s2 database, int insertion) {
            super(database, insertion);
        }

        @Override
        public final String ab() {
            String query = AppUtils.unscramble("ITRCTbea`_,eho_`st,ng``L(?,E E cpteitsip_`l`eU,,SEICSa`ppl_k_,  ?RL`lsf,fist)??ROnkannaiS)Ahk`,`t? D(`onEODl`h,N`aVPys,`e?_m Aia _eNp");
            return query;
        }

        @Override
        public final void aZ(iu statement, Object value) {
            // Six parameters, in the order uri, mimeType, size, modifiedAt, startOffset, version.
            // They must line up with the placeholders in the query.
            FileMetadata item = (FileMetadata) value;
            String text = item.uri;
            if (text == null) {
                statement.NH(1);
            } else {
                statement.xs(1, text);
            }

            text = item.mimeType;
            if (text == null) {
                statement.NH(2);
            } else {
                statement.xs(2, text);
            }

            statement.Ad(3, item.size);
            statement.Ad(4, item.modifiedAt);
            statement.Ad(5, item.startOffset);
            statement.Ad(6, item.version);
        }
    }
}
