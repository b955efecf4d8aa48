/*
 * Delete-or-update adapter for TaskRecord. Room's handle casts each entity, passes it to bind and
 * runs the statement from createQuery, returning the number of rows affected.
 */
package app.download.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.util3.AppUtils;

/**
 * Binds only taskKey, as parameter 1. A null key goes through bindNull, and every other TaskRecord
 * field
 * is ignored.
 */
public final class KeyBindAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    @Override
    public final String createQuery() {
        return AppUtils.unscramble("DEMDofH`_ LRba`Ek=T`l tyEDIRe wWkFdaEn`osn? E  oO");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        TaskRecord key = (TaskRecord) value;
        String text = key.taskKey;
        if (text == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, text);
        }

    }

    /**
     * The int argument is unused, and only the database reaches the superclass.
     */
    public KeyBindAdapter(RoomDatabase __db, int insertion) {
        super(__db);
    }
}
