/*
 * Reports whether the device calendar has any event whose column value matches a key's label. It
 * reads through the content resolver and closes the cursor whether or not reading fails. Any
 * exception makes it return false.
 */
package app.live.tabs;

import app.analytics2.EventBuilder;
import app.core.AppHolder;
import app.log.Reporter;
import app.util3.Logger2;
import app.util3.StringDecoder;

import adv.ListAppender;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

public final class CalendarEventChecker {
    public static boolean hasCalendarEvent(RecordKey key) {
        try {
            Context context = AppHolder.instance;
            // If AppHolder.instance is null, the next line throws a NullPointerException. The
            // catch below turns that into false and reports it.
            Context context2 = context == null ? null : context;
            // The query uses a one-column projection and a single selection argument taken from
            // key.getLabel().
            Cursor cursor = context2.getContentResolver().query(CalendarContract.Events.CONTENT_URI, new String[]{StringDecoder.unscramble("tilet")}, StringDecoder.unscramble("t=e?tli"), new String[]{key.getLabel()}, null);
            // A null cursor means no result could be read, and is treated as not found.
            if (cursor == null) {
                return false;
            }
            boolean found;
            try {
                // moveToFirst is true when at least one row matched.
                found = cursor.moveToFirst();
            } catch (Throwable error) {
                // The cursor is closed with the original error attached, then the error is
                // rethrown to the outer catch.
                kotlin.io.CloseableKt.closeFinally(cursor, error);
                throw error;
            }
            kotlin.io.CloseableKt.closeFinally(cursor, null);
            return found;
        } catch (Exception e) {
            Logger2.instance.d(StringDecoder.unscramble("xaap-deleClnsheHrr"), StringDecoder.unscramble("fxnlndiy=siigettaiEDvnE") + e);
            // A SecurityException, for example from a missing calendar permission, is only logged.
            // Any other exception is also sent as an analytics event carrying its message.
            if (!(e instanceof SecurityException)) {
                EventBuilder builder = new EventBuilder(StringDecoder.unscramble("anooreit_rcr"));
                builder.putParam(ListAppender.append("fcdrneedarni_laro_r", builder, StringDecoder.unscramble("scuia_tnbo"), "mgs"), String.valueOf(e.getMessage()));
                Reporter.Defaults.flush(builder, false, 3);
            }
            return false;
        }
    }
}
