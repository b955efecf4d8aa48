/*
 * Adds a one-hour calendar entry for the record given to the constructor, plus a reminder. sync()
 * first scans the calendar provider for a target calendar. It stops early when none is found, when
 * CalendarEventChecker reports an existing entry, or when the record's time falls on today's date.
 * Otherwise it inserts the entry tomorrow at the record's time of day, attaches a reminder, shows
 * a toast with the outcome and makes a provider call on the calendars URI. Failures in both phases
 * are logged and reported instead of thrown.
 */
package app.live.tabs

import adv.ListAppender
import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import app.analytics2.EventBuilder
import app.core.App
import app.events.CommonUtils
import app.log.Reporter
import app.util3.AppResources
import app.util3.Logger2
import app.util3.ToastUtils
import app.util3.unscramble
import com.normetra.app.live.R
import java.util.Calendar
import java.util.TimeZone

/**
 * The record supplies the label and the time of the inserted entry, and each sync() call reads it
 * afresh.
 */
class CalendarSync(val event: RecordKey) {

    fun sync() {
        // -1 means no calendar was found. It stays -1 if the query throws, returns a null cursor
        // or no rows, or no row is primary, and the check below then ends the call.
        var calendarId = -1L
        try {
            val calProjection = arrayOf(
                "_di".unscramble(),
                "imPyrsiar".unscramble(),
                "name".unscramble(),
                "anpue_octyct".unscramble()
            )
            // With no selection, the query returns every calendar the provider exposes. use closes
            // the cursor even when a read inside the loop throws.
            App.instance.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI, calProjection, null, null, null
            ).use { cursor ->
                if (cursor != null) {
                    // Take the first primary calendar, but prefer a primary Google calendar.
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow("_di".unscramble()))
                        val name = cursor.getString(cursor.getColumnIndexOrThrow("name".unscramble()))
                        val isPrimary = cursor.getInt(cursor.getColumnIndexOrThrow("imPyrsiar".unscramble()))
                        val accountType = cursor.getString(cursor.getColumnIndexOrThrow("anpue_octyct".unscramble()))
                        // Example: rows A (primary, other account type) then B (primary,
                        // com.google). A is taken first, then B replaces it and the loop breaks. A
                        // third primary row would never be read.
                        if (isPrimary == 1 && calendarId == -1L) {
                            calendarId = id
                        }
                        Logger2.logger.d(
                            "xaap-deleClnsheHrr".unscramble(),
                            "cid=".unscramble() + calendarId + ",=nmea".unscramble() +
                                    name + ",i=msyriraP".unscramble() + isPrimary + ",upcyo=Ttecna".unscramble() + accountType
                        )
                        if (isPrimary == 1 && accountType == "com.google") {
                            calendarId = id
                            break
                        }
                    }
                }
            }
        }catch (ex:Exception){
            // A failing query, such as one rejected with a SecurityException for a missing
            // calendar permission, lands here and leaves calendarId at -1.
            Logger2.logger.e("xaap-deleClnsheHrr".unscramble(),"giCd=mlIreeydaPratrna".unscramble()+ex)

            val report = EventBuilder("anooreit_rcr".unscramble())
            report.putParam(
                ListAppender.append("cdrl_aenroerra", report, "scuia_tnbo".unscramble(), "mgs"),
                ex.message
            )
            Reporter.Defaults.report(report, false, 3)
        }

        if (calendarId == -1L) {
           Logger2.logger.e("xaap-deleClnsheHrr".unscramble(),"nnallrdlca bnieoidafea v a".unscramble())
            return
        }

        // This is consulted only once a calendar was chosen, and a true result skips the insert
        // entirely.
        val hasTaken= CalendarEventChecker.hasCalendarEvent(event)
        if (hasTaken) {
            Logger2.logger.e("xaap-deleClnsheHrr".unscramble(),"e teinextvs".unscramble())
            return
        }
        try {
            val timeSecond = event.timeMillis
            // event.timeMillis is multiplied by 1000, so the code treats it as a count of seconds.
            val timeMs = timeSecond * 1000L
            // An event falling on the current date is never inserted.
            val isSameDay = CommonUtils.isSameDay(System.currentTimeMillis(), timeMs)
            if (isSameDay) {
                Logger2.logger.e("xaap-deleClnsheHrr".unscramble(),"ceo  ersdt e sriamrrayea".unscramble())
                return
            }
            val calendarFields = CalendarFields(0)
            calendarFields.setTime(timeMs)
            val days = 86400L
            val currentFields = CalendarFields(0)
            // Now plus 86400 seconds gives tomorrow's date. The record's own fields contribute
            // only the hour, minute and second.
            currentFields.setTime(System.currentTimeMillis() + days * 1000)
            val contentResolver = App.instance.contentResolver

            // Event starts tomorrow at the original time of day and lasts one hour.
            val calendarStart = Calendar.getInstance()
            // The six-field set leaves the millisecond field from getInstance, so start carries
            // the current sub-second part.
            calendarStart.set(
                currentFields.year, currentFields.month, currentFields.dayOfMonth,
                calendarFields.hourOfDay, calendarFields.minute, calendarFields.second
            )
            val start = calendarStart.timeInMillis
            val calendarEnd = Calendar.getInstance()
            // Calendar is lenient by default, so hour 23 plus 1 becomes 00 on the following day.
            // Example: 14:30:00 gives 15:30:00, and 23:15:00 gives 00:15:00 the next day.
            calendarEnd.set(
                currentFields.year, currentFields.month, currentFields.dayOfMonth,
                calendarFields.hourOfDay + 1, calendarFields.minute, calendarFields.second
            )
            val end = calendarEnd.timeInMillis
            // Example: a record time exactly three days after start gives 259200 / 86400 = 3. Long
            // division truncates toward zero, so 1.5 days gives 1, and a record time before start
            // gives a negative count.
            val daysPassed = (timeMs / 1000 - start / 1000) / days
            Logger2.logger.d(
                "xaap-deleClnsheHrr".unscramble(),
                "s=trta".unscramble() + start + ",ed=n".unscramble() + end + ",id=".unscramble() + TimeZone.getDefault().id
            )
            Logger2.logger.d("xaap-deleClnsheHrr".unscramble(),"epa=dGn".unscramble()+daysPassed)
            val values = ContentValues().apply {
                put("dratstt".unscramble(), start)
                put("dtnde".unscramble(), end)
                put(
                    "tilet".unscramble(), event.label
                )
                put("dinpsoiertc".unscramble(), AppResources.getAppString(R.string.tw2))
                put("cddali_anre".unscramble(), calendarId)
                put("eTonzteemneiv".unscramble(), TimeZone.getDefault().id)
                // daysPassed is appended as computed, with no clamp on zero or negative values.
                put("rrleu".unscramble(), "FD;T=CRL=YQNUEIOA".unscramble()+daysPassed)
            }
            // A null URI means the provider refused the row, and only then does the else branch
            // run.
            val uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            if (uri != null) {
                // The numeric last segment of the returned URI is the event ID that links the
                // reminder to this entry.
                val eventId = ContentUris.parseId(uri)
                Logger2.logger.d("xaap-deleClnsheHrr".unscramble(),"E tiDnat rwveIe: ctd eh".unscramble()+ eventId)
                val reminderValues = ContentValues().apply {
                    put("metsnui".unscramble(), 30)
                    put("e_netdvi".unscramble(), eventId)
                    put("mdehot".unscramble(), CalendarContract.Reminders.METHOD_ALERT)
                }
                // A failed reminder insert does not remove the event, and only the toast text
                // changes.
                val reminderInserted = contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues) != null
                ToastUtils.showShort(
                    AppResources.getAppString(
                        if (reminderInserted) R.string.nwi else R.string.tv0
                    )
                )
                // This call runs only after a successful event insert, whatever happened to the
                // reminder.
                contentResolver.call(CalendarContract.Calendars.CONTENT_URI, "sync".unscramble(), null, null)
            } else {
                Logger2.logger.e("xaap-deleClnsheHrr".unscramble(),"Fditnl  !traneote esvie".unscramble())
                ToastUtils.show(R.string.tv0)
            }
        } catch (e: Exception) {
            Logger2.logger.d("xaap-deleClnsheHrr".unscramble(),"ceyttEri=laneeavD".unscramble()+e)
            val report = EventBuilder("anooreit_rcr".unscramble())
            report.putParam(
                ListAppender.append("e_tternecave", report, "scuia_tnbo".unscramble(), "mgs"),
                e.message.toString()
            )
            Reporter.Defaults.report(report, false, 3)
        }
    }
}
