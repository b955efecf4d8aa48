package app.download.db;

import b9V.AY_2;
import b9V.s2;

import cd5.iu;

import com.normetra.lib.downloader.db.DownloadDatabase;

/**
 * Deletes through ClearAllStatement with the key as parameter 1. The statement goes back to its
 * holder in finally, after jY.
 */
public final class KeyDaoImpl implements  KeyDao {
    public final s2 db;
    public final ClearAllStatement deleteStatement;


    public KeyDaoImpl(DownloadDatabase db) {
        // The DownloadDatabase is stored as s2, so it must be one.
        this.db = db;
        new EmptyKeyInsertAdapter(db, 1);
        this.deleteStatement = new ClearAllStatement(db);
    }

    @Override
    public final void deleteByKey(String key) {
        s2 __db = this.db;
        __db.ab();
        AY_2 statement = this.deleteStatement;
        iu _stmt = statement.y();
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
            statement.bD(_stmt);
        }

    }
}
