/*
 * Builds raw SQL text from a keyword string and runs it on the message database. Both public
 * methods split the input into keywords and insert each one, escaped by escapeLikeQuoted, between
 * fixed query fragments. They then append the row limit and pass the text to queryRecords, which
 * reads result columns by position into NIMIndexRecord objects. searchInSession also constrains
 * the query by session id and session type.
 */
package com.netease.nimlib.search;

import Hashing.Bridge;

import android.database.Cursor;

import com.netease.nimlib.database.DatabaseManager;
import com.netease.nimlib.database.RecentContactsDatabase;
import com.netease.nimlib.database.wrapper.SqlUtils;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.search.index.MsgIndexHelper;
import com.netease.nimlib.search.model.NIMIndexRecord;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexSearcher {

    /**
     * Returns null when splitting yields no keywords. This differs from queryRecords, which
     * returns an empty list when the cursor is null.
     */
    public static List<NIMIndexRecord> search(String content, int limit) {
        String[] keywords = splitKeywords(content);
        if (keywords == null || keywords.length < 1) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        Bridge.appendPair("sttmgsoetcnu)mhrcysdi,mto mtepaspet( omeeionoygiyn*is,,cgenes,df issrtlt,ee,s", sb,
                " etlwct oir  enekenh");
        sb.append(SqlUtils.escapeLikeQuoted(keywords[0]));

        // Each keyword after the first is preceded by the same joining fragment; with three
        // keywords it is appended twice, once before keywords[1] and once before keywords[2].
        if (keywords.length > 1) {
            for (int i = 1; i < keywords.length; i++) {
                sb.append(AppUtils.unscramble(" cnkdeeol itnan  t")).append(SqlUtils.escapeLikeQuoted(keywords[i]));
            }
        }

        sb.append(AppUtils.unscramble(" pivmiryaae hxgd oim )g bntu(")).append(AppUtils.unscramble(" rtdry dic oeb msee"));
        // limit is appended as a raw int with no range check.
        sb.append(AppUtils.unscramble(" ti iml")).append(limit);
        return queryRecords(sb.toString());
    }


    public static List<NIMIndexRecord> searchInSession(SessionTypeEnum sessionType, String sessionId, String content, int limit) {
        String[] keywords = splitKeywords(content);
        if (keywords == null || keywords.length < 1) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("sttmgsoetcnfmsemeaetd,tohysedn,n glyeiie rp,,tscsp,t,y1eso iisoeismmgr"));
        // sessionId is escaped with escapeQuotes rather than escapeLikeQuoted. sessionType must be
        // non-null because getValue() is called on it.
        sb.append(AppUtils.unscramble(" e' h=dwrie")).append(SqlUtils.escapeQuotes(sessionId)).append(AppUtils.unscramble("'"));
        sb.append(AppUtils.unscramble(" soedi=ey psnast'n")).append(sessionType.getValue()).append(AppUtils.unscramble("'"));
        sb.append(AppUtils.unscramble(" cnkdeeol itnan  t")).append(SqlUtils.escapeLikeQuoted(keywords[0]));

        if (keywords.length > 1) {
            for (int i = 1; i < keywords.length; i++) {
                sb.append(AppUtils.unscramble(" cnkdeeol itnan  t")).append(SqlUtils.escapeLikeQuoted(keywords[i]));
            }
        }

        sb.append(AppUtils.unscramble(" rtdry dic oeb msee")).append(AppUtils.unscramble(" ti iml")).append(limit);
        return queryRecords(sb.toString());
    }

    private static ArrayList<NIMIndexRecord> queryRecords(String sql) {
        // A null cursor gives an empty list, not null.
        Cursor cursor = getDatabase().rawQuery(sql);
        if (cursor == null) {
            return new ArrayList<>();
        }

        ArrayList<NIMIndexRecord> records = new ArrayList<>();

        while (cursor.moveToNext()) {
            NIMIndexRecord record = new NIMIndexRecord();
            record.type = 65536L;
            // Columns 0 to 6 are read by position, so both built queries must return subtype, data
            // id, session type, session id, time, content and count in exactly this order. If that
            // order changes, values land in the wrong fields.
            record.subtype = cursor.getInt(0);
            record.dataid = cursor.getLong(1);
            // The session type code and session id are combined into a single key that becomes the
            // record id.
            record.id = MsgIndexHelper.buildSessionKey(SessionTypeEnum.typeOfValue(cursor.getInt(2)), cursor.getString(3));
            record.time = cursor.getLong(4);
            record.content = cursor.getString(5);
            record.count = cursor.getInt(6);

            records.add(record);
        }

        if (!cursor.isClosed()) {
            cursor.close();
        }

        return records;
    }


    /**
     * content must be non-null, since trim() is called on it. The separator passed to split comes
     * from AppUtils.unscramble.
     */
    private static String[] splitKeywords(String content) {
        content = content.trim();
        return content.split(AppUtils.unscramble(" "));
    }


    /**
     * Both search methods run their queries on the message database obtained from the
     * DatabaseManager singleton.
     */
    private static RecentContactsDatabase getDatabase() {
        return DatabaseManager.getInstance().getMsgDb();
    }

}
