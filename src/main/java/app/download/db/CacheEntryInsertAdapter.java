/*
 * Turns a TaskRecord into the positional arguments of the insert statement that Room runs for each
 * entity given to this insertion adapter. Strings are bound with a null check, numbers directly,
 * booleans as 1 or 0, and metadata as JSON text from JsonUtil. The owner DAO is kept so that bind
 * can reach its converter.
 */
package app.download.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.prefs2.JsonUtil;
import app.util3.AppUtils;

import com.google.gson.Gson;
import com.normetra.lib.downloader.db.DownloadDatabase;

/**
 * Binds a TaskRecord to twenty positional parameters. Each position must match the column order in
 * the query that createQuery() returns.
 */
public final class CacheEntryInsertAdapter extends EntityInsertionAdapter<Object> {
    public final DownloadRecordDaoImpl owner;

    public CacheEntryInsertAdapter(DownloadRecordDaoImpl owner, DownloadDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Room passes the entity as Object, so a value that is not a TaskRecord fails here with
        // ClassCastException before anything is bound.
        TaskRecord kvi = (TaskRecord) value;

        String text = kvi.taskKey;
        if (text == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, text);
        }
        // getClass() here only dereferences converter, so a null converter throws
        // NullPointerException before position 2 is bound.
        owner.converter.getClass();

        Gson gson = JsonUtil.gson;
        // metadata is bound as JSON text through bindString, never through bindNull.
        String mainData = JsonUtil.toJson(kvi.metadata);
        statement.bindString(2, mainData);

        text = kvi.folder;
        if (text == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, text);
        }

        text = kvi.fileName;
        if (text == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, text);
        }

        statement.bindLong(5, kvi.retryCount);
        // SQLite has no boolean type, so resumable is stored as an integer: true becomes 1 and
        // false becomes 0.
        statement.bindLong(6, kvi.resumable ? 1 : 0);

        text = kvi.status;
        if (text == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, text);
        }

        statement.bindLong(8, kvi.bytesDone);

        text = kvi.errorMessage;
        if (text == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, text);
        }

        statement.bindLong(10, kvi.errorCode);

        text = kvi.failureReason;
        if (text == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, text);
        }

        // Positions 12 through 17 take numeric fields through bindLong, so none of them can be
        // stored as NULL.
        statement.bindLong(12, kvi.createdAt);
        statement.bindLong(13, kvi.startedAt);
        statement.bindLong(14, kvi.attempts);
        statement.bindLong(15, kvi.contentLength);
        // acceptsRanges uses the same 1 or 0 encoding as resumable at position 6.
        statement.bindLong(16, kvi.acceptsRanges ? 1 : 0);
        statement.bindLong(17, kvi.elapsedTime);

        text = kvi.userAgent;
        if (text == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, text);
        }

        text = kvi.referrer;
        if (text == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, text);
        }

        text = kvi.url;
        if (text == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, text);
        }

    }

    @Override
    public final String createQuery() {
        // Room compiles the returned text once and reuses it, so changing the order of its
        // placeholders means changing every bind index above to match.
        return AppUtils.unscramble("ITRCTbln(k`liifn,eo,tp,tcnn,tt,ode_oceep_`to,n_t,ur_netgn,__`wdr`r)U?,?,?,?,NOLNDa`s,,_`at_`_rt`tto_`_,rneiut`_`lunqal`setxo,lo,rV ?,,,,?EEIoIty`re`cppsol`teorsa`t,cddoeg`e_`naocf (,??,?R wok``ma`oee`yr`at`myorrn,rgi`_r`,,,?)P`fellra`nhpcrrdrtdeauefoer?,?,Anaf_uu,c`r`aro`iaed`L??SO retagremeatq`ne,,RD`irtno,n`rtsE? ddn_r_usntA,Eude`iilu? etee_dS?,`,aa?``tgeon`a ee?s__e,wh?e``he");
    }
}
