package app.download.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.download3.FileUtils;
import app.prefs2.JsonUtil;
import app.util3.AppUtils;

import java.util.Map;

/**
 * The download entries' DAO (DownloadDatabase.getStatusDao): one DownloadTask a row of the fifth
 * table that DownloadDatabase_Impl creates, keyed by taskId, its columns in the entity's order
 * (url, totalBytes, filePath, then headers as JSON text, null when there are none). The table and
 * column names are the schema's own literals.
 */
public final class TaskDao implements DownloadTaskDao {
    public final RoomDatabase database;

    public TaskDao(RoomDatabase database) {
        this.database = database;
    }

    /** The schema's names of the table and of its five columns, in the entity's order. */
    private static final String TABLE = AppUtils.unscramble("DaIMtbatofeand");
    private static final String[] COLUMNS = {AppUtils.unscramble("tkks_yae"), AppUtils.unscramble("rerrltidcue_"),
            AppUtils.unscramble("cnnnloeehtt_gt"), AppUtils.unscramble("cnpee_tntyot"), AppUtils.unscramble("etx")};

    private static String table() {
        return "`" + TABLE + "`";
    }

    private static String key() {
        return "`" + COLUMNS[0] + "`";
    }

    @Override
    public final void saveTask(DownloadTask task) {
        String columns = "`" + String.join("`,`", COLUMNS) + "`";
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.compileStatement(
                "INSERT OR REPLACE INTO " + table() + " (" + columns + ") VALUES (?,?,?,?,?)");
        statement.bindString(1, task.taskId);
        statement.bindString(2, task.url);
        statement.bindLong(3, task.totalBytes);
        statement.bindString(4, task.filePath);
        if (task.headers == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, JsonUtil.toJson(task.headers));
        }
        database.beginTransaction();
        try {
            statement.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            try {
                database.endTransaction();
            } finally {
                FileUtils.closeQuietly(statement);
            }
        }
    }

    @Override
    public final DownloadTask findTask(String taskId) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query("SELECT * FROM " + table() + " WHERE " + key() + " = ?", new Object[] { taskId });
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            int headers = cursor.getColumnIndexOrThrow(COLUMNS[4]);
            Map<String, String> map = cursor.isNull(headers) ? null : JsonUtil.parseMap(cursor.getString(headers), String.class);
            return new DownloadTask(cursor.getString(cursor.getColumnIndexOrThrow(COLUMNS[0])),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMNS[1])),
                    cursor.getLong(cursor.getColumnIndexOrThrow(COLUMNS[2])),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMNS[3])), map);
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void deleteTask(String taskId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.compileStatement("DELETE FROM " + table() + " WHERE " + key() + " = ?");
        statement.bindString(1, taskId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            try {
                database.endTransaction();
            } finally {
                FileUtils.closeQuietly(statement);
            }
        }
    }
}
