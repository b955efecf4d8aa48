/*
 * Deduplicates anchor event reports per calendar day and forwards the accepted ones to
 * AnchorDashboardHelper. Two in-memory key lists, loaded once from JSON in EventQueue.prefs,
 * remember which name and key combinations have already been seen for the start and stop tags. A
 * list is cleared when the stored date falls on a different day from the event, and each change is
 * passed to EventQueue. reportEvent returns early for non-anchors, unknown tags and same-day
 * repeats, and otherwise launches the dashboard request on GlobalScope.
 */
package app.torraren.reward

import app.data.UserSession
import app.json.GsonHelper
import app.settings2.EventQueue
import app.util3.DateFormats
import app.util3.Logger2
import app.util3.StringCodec
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Date

object StatsReporter {
    /**
     * Set to logicId on every reportEvent call, including calls that later return early.
     */
    var lastEventTime = 0L

    /**
     * The JVM getter is renamed so that it does not clash with the public getTagListA function
     * below.
     */
    @get:JvmName("tagListALazy")
    private val tagListA: ArrayList<String> by lazy {
        // Parsed once from the preference string; after that, the in-memory list is the one that
        // is read and mutated.
        GsonHelper.toStringList(
            EventQueue.prefs.getString(
                StringCodec.decode("ttt_csi_alh"),
                StringCodec.decode("[]")
            )!!
        )
    }
    @get:JvmName("tagListBLazy")
    private val tagListB: ArrayList<String> by lazy {
        GsonHelper.toStringList(
            EventQueue.prefs.getString(
                StringCodec.decode("vtt_csi_alh"),
                StringCodec.decode("[]")
            )!!
        )
    }

    /**
     * Returns the shared list itself, so any change made by a caller affects later deduplication.
     */
    fun getTagListA(): ArrayList<String> {
        return tagListA
    }

    fun getTagListB(): ArrayList<String> {
        return tagListB
    }

    /**
     * 记录主播事件信息
     */

    fun reportEvent(eventTime: Long, key: String, tag: String, logicId: Long, name: String) {
        Logger2.info(
            StringCodec.decode("art catnosh"),
            (key + "    " + tag + "     " + name + "     " + eventTime + "    " + logicId).toString()
        )
        lastEventTime = logicId
        var userInfo = UserSession.getUserInfo2()
        // 主播判断
        if (userInfo == null || !userInfo.isAnchor) {
            return
        }
        // The dedup key joins name and key with no separator between them.
        val logKey = name + key
        when (tag) {
            StringCodec.decode("tt_hac") -> {
                // 每日一次
                val existingDate = EventQueue.prefs.getLong(
                    StringCodec.decode("lte_smia_tt"),
                    0L
                );
                // Days are compared as strings formatted with DateFormats.dateFormat. When no date
                // is stored, the default 0 formats as the epoch day, so an event from any other
                // day resets the list.
                val isSameDay = DateFormats.dateFormat.format(Date(existingDate)) ==
                        DateFormats.dateFormat.format(Date(eventTime))
                if (isSameDay) {
                    // This enforces once per day per key: a repeat of the same key on the same day
                    // returns before any dashboard request is made.
                    if (getTagListA().contains(logKey)) {
                        return
                    } else {
                        getTagListA().add(logKey)
                        EventQueue.queueStartEvents(eventTime, getTagListA())
                    }
                } else {
                    // A new day starts a fresh list that holds only this key.
                    getTagListA().clear()
                    getTagListA().add(logKey)
                    EventQueue.queueStartEvents(eventTime, getTagListA())
                }
            }

            // The same once-per-day rule as above applies here, using the second stored date and
            // tag list and queueing stop events instead.
            StringCodec.decode("vt_hac") -> {
                val existingDate = EventQueue.prefs.getLong(
                    StringCodec.decode("lve_smia_tt"),
                    0L
                );
                val isSameDay = DateFormats.dateFormat.format(Date(existingDate)) ==
                        DateFormats.dateFormat.format(Date(eventTime))
                if (isSameDay) {
                    if (getTagListB().contains(logKey)) {
                        return
                    } else {
                        getTagListB().add(logKey)
                        EventQueue.queueStopEvents(eventTime, getTagListB())
                    }
                } else {
                    getTagListB().clear()
                    getTagListB().add(logKey)
                    EventQueue.queueStopEvents(eventTime, getTagListB())
                }
            }

            StringCodec.decode("relyp") -> { // 相同日期内
                // lastEventTime was set to logicId at the top, so this checks that logicId and
                // eventTime fall on the same day. No list is involved, so repeats are not
                // filtered.
                val isSameDay = DateFormats.dateFormat.format(Date(lastEventTime)) ==
                        DateFormats.dateFormat.format(Date(eventTime))
                if (!isSameDay) {
                    return
                }
            }

            else -> return
        }

        // Example: an eventTime of 10,000 and a logicId of 4,000 give 6,000.
        var durationMillis = eventTime - logicId

        // reportEvent returns before the request runs, and nothing here observes its result.
        GlobalScope.launch {
            AnchorDashboardHelper.requestLiveDashboard(
                key,
                tag,
                name,
                durationMillis
            )
        }
    }
}
