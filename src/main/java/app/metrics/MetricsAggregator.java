/*
 * Serves as the sink of its own BatchBuffer for event maps that each carry four numbers. accept
 * reduces each key's batch to four averages and appends them to that key's Bucket. flush, called
 * by the idle timer, trims each series, reports it when a configured integer falls in 0..19, and
 * empties it. When the buffer's timers drive them, both methods run on the constructor's looper,
 * and buckets is read and written without locking.
 */
package app.metrics;

import logging.Logger;

import android.os.Looper;

import app.analytics.Analytics;
import app.batch.BatchBuffer;
import app.batch.BatchBuffer.Sink;
import app.analytics6.DeviceInfo;
import app.event.EventParams;

import V2.ErrorDispatcher;

import app.live.dispatch.ErrorCodes;

import app.share.util.Formatter;

import app.logging.AppLogger;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import app.bridge4.ProfileBuilder;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import kotlin.ranges.IntRange;

import kotlin.text.StringsKt;

/**
 * Collects four numeric values per key from batched maps into comma-joined series.
 * On each flush the series are logged and, when a configured value lies within 0..19,
 * sent as an analytics event; afterwards they are cleared.
 */
public class MetricsAggregator implements Sink<Map<String, ? extends Double>> {
    public static final String LOG_EVENT = AppUtils.unscramble("l_ovcedolia");
    public static final String LOG_SCOPE = AppUtils.unscramble("reetovom_dei");
    public static final String LOG_TAG;

    /**
     * Owns the two timers: maxMergeDelay sets the flush delay and minQueueTime sets the idle
     * delay.
     */
    public final BatchBuffer<Map<String, Double>> batcher;
    /**
     * Every event map in accept is read under these four keys. A map missing one, or holding a
     * non-Number, throws during the cast or the unboxing.
     */
    public final String valueKeyA = AppUtils.unscramble("btaetri");
    public final String valueKeyB = AppUtils.unscramble("fCruemotan");
    public final String valueKeyC = AppUtils.unscramble("deayl");
    public final String valueKeyD = AppUtils.unscramble("fnraezReot");

    // event key -> four comma-joined value series
    public final LinkedHashMap<String, Bucket> buckets = new LinkedHashMap<>();

    static {
        AppUtils.unscramble("l_oacidolua");
        AppUtils.unscramble("reitoaom_deu");
        // getSimpleName of the nested class gives "LogTag", which accept uses as the tag for its
        // per-series logs.
        LOG_TAG = LogTag.class.getSimpleName();
    }

    public MetricsAggregator(long maxMergeDelay, long minQueueTime, Looper looper) {
        // The raw Sink cast is needed because this class is a Sink of Map<String, ? extends
        // Double>, while the buffer expects Map<String, Double>.
        this.batcher = new BatchBuffer<>(maxMergeDelay, minQueueTime, (Sink) this, looper);
    }

    @Override
    public final void flush() {
        // Every bucket is visited and reset, but none is removed, so a key stays in buckets once
        // seen and later flushes skip it while its series are empty.
        Iterator<Entry<String, Bucket>> eit = this.buckets.entrySet().iterator();
        while (eit.hasNext()) {
            Entry<String, Bucket> ent = eit.next();
            String eventName = ent.getKey();
            Bucket sw = ent.getValue();
            // Only the first series is tested because accept always extends all four from the same
            // event list, so they hold the same number of entries.
            if (sw.firstSeries.length() > 0) {
                // drop the trailing separator of each series
                String valA = StringsKt.slice(sw.firstSeries, new IntRange(0, sw.firstSeries.length() - 2));
                // IntRange is inclusive, so a series of length 5 keeps indices 0..3 and loses
                // exactly its last character.
                String valB = StringsKt.slice(sw.secondSeries, new IntRange(0, sw.secondSeries.length() - 2));
                String valC = StringsKt.slice(sw.thirdSeries, new IntRange(0, sw.thirdSeries.length() - 2));
                String valD = StringsKt.slice(sw.fourthSeries, new IntRange(0, sw.fourthSeries.length() - 2));

                // The config map is rebuilt for each bucket that has data. A missing entry leaves
                // rem null and skips the report, but the series are still reset below.
                String configValue = DeviceInfo.instance.buildParamsWithConfig().get(AppUtils.unscramble("btukec"));
                Integer rem = null;
                if (configValue != null) {
                    // parseInt throws NumberFormatException on a non-decimal value, which ends
                    // flush before this bucket and any later bucket are reset.
                    rem = Integer.parseInt(configValue, 10);
                }

                // Both ends are included, so 0 and 19 report while -1 and 20 do not.
                IntRange range = new IntRange(0, 19);
                if (rem != null && range.contains(rem.intValue())) {
                    StringBuilder append = new StringBuilder();
                    // Builds one log line holding the event name and all four trimmed series
                    // before the analytics event is assembled.
                    ErrorDispatcher.appendFields("anris,oeotete:fva_tctt:odtsc_iid_vp_y", append, eventName, ",die:ervoaebgtca_n_td", valA);
                    ErrorDispatcher.appendFields(",drc_edetnfu:aaen_go_vomc", append, valB, ",y:_egvdaal", valC);
                    Logger.log("aB", append.append(AppUtils.unscramble(",etgzefr:aovar__n")).append(valD).toString());
                    Lazy analytics = Analytics.instance;
                    ProfileBuilder eventBuilder = Analytics.event(AppUtils.unscramble("fceardt_stti_tv_so"));
                    String paramKey = AppUtils.unscramble("v_iyoetedp");
                    // The builder from Analytics.event is used through EventParams, and the cast
                    // throws ClassCastException if it is another type.
                    EventParams params = (EventParams) eventBuilder;
                    params.put(paramKey, eventName);
                    params.put(AppUtils.unscramble("btaetri"), valA);
                    params.put(AppUtils.unscramble("f_tcanureom"), valB);
                    params.put(AppUtils.unscramble("deayl"), valC);
                    params.put(AppUtils.unscramble("fne_otarerz"), valD);
                    params.setFlags(0);
                    params.build();
                }
            }
            // Every bucket is reset, reported or not, so the next window starts with empty series.
            sw.firstSeries = AppUtils.unscramble("");
            sw.secondSeries = AppUtils.unscramble("");
            sw.thirdSeries = AppUtils.unscramble("");
            sw.fourthSeries = AppUtils.unscramble("");
        }
    }

    @Override
    public final void accept(LinkedHashMap data) {
        for (Entry event : (Set<Entry>) data.entrySet()) {
            String eventName = (String) event.getKey();
            List events = (List) event.getValue();
            if (!this.buckets.containsKey(eventName)) {
                this.buckets.put(eventName, new Bucket());
            }
            Bucket sw = this.buckets.get(eventName);
            ArrayList<Double> valuesFirst = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(events, 10));
            // The four loops build parallel lists of equal size, one value per event map, in list
            // order.
            for (Map ev : (Iterable<Map>) events) {
                valuesFirst.add(Double.valueOf(((Number) ev.get(this.valueKeyA)).doubleValue()));
            }
            ArrayList<Double> valuesSecond = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(events, 10));
            for (Map ev2 : (Iterable<Map>) events) {
                valuesSecond.add(Double.valueOf(((Number) ev2.get(this.valueKeyB)).doubleValue()));
            }
            ArrayList<Double> valuesThird = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(events, 10));
            for (Map ev3 : (Iterable<Map>) events) {
                valuesThird.add(Double.valueOf(((Number) ev3.get(this.valueKeyC)).doubleValue()));
            }
            ArrayList<Double> valuesFourth = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(events, 10));
            for (Map ev4 : (Iterable<Map>) events) {
                valuesFourth.add(Double.valueOf(((Number) ev4.get(this.valueKeyD)).doubleValue()));
            }
            // min serves only as an emptiness test. It is null only for an empty list, and then
            // this series is left unchanged.
            Number minA = valuesFirst.stream().min(Double::compare).orElse(null);
            if (minA != null) {
                // Appends the mean of the batch (1.0 and 2.5 give 1.75), formatted with
                // Locale.ENGLISH so the text does not depend on the device locale. The result then
                // passes through appendDecoded with a comma, and flush later drops the series'
                // final character.
                sw.firstSeries = ErrorCodes.newBuilder(sw.firstSeries).append(String.format(Locale.ENGLISH, AppUtils.unscramble("%.2f"), Double.valueOf(valuesFirst.stream().mapToDouble(Double::doubleValue).average().orElse(Double.NaN)))).toString();
                sw.firstSeries = AppLogger.appendDecoded(",", ErrorCodes.newBuilder(sw.firstSeries));
                StringBuilder builder = new StringBuilder();
                Formatter.appendLabeled("OganMaees>tnvDeE-rt", builder, eventName, ":ABERTT{I(");
                // Logs the whole accumulated series for this key after every batch, not only at
                // flush.
                Logger.log(LOG_TAG, builder.append(sw.firstSeries).append(')').toString());
            }
            Number minB = valuesSecond.stream().min(Double::compare).orElse(null);
            if (minB != null) {
                sw.secondSeries = ErrorCodes.newBuilder(sw.secondSeries).append(String.format(Locale.ENGLISH, AppUtils.unscramble("%.2f"), Double.valueOf(valuesSecond.stream().mapToDouble(Double::doubleValue).average().orElse(Double.NaN)))).toString();
                sw.secondSeries = AppLogger.appendDecoded(",", ErrorCodes.newBuilder(sw.secondSeries));
                StringBuilder builder = new StringBuilder();
                Formatter.appendLabeled("OganMaees>tnvDeE-rt", builder, eventName, ":ENAUM(OCTR_F");
                Logger.log(LOG_TAG, builder.append(sw.secondSeries).append(')').toString());
            }
            Number minC = valuesThird.stream().min(Double::compare).orElse(null);
            if (minC != null) {
                sw.thirdSeries = ErrorCodes.newBuilder(sw.thirdSeries).append(String.format(Locale.ENGLISH, AppUtils.unscramble("%.2f"), Double.valueOf(valuesThird.stream().mapToDouble(Double::doubleValue).average().orElse(Double.NaN)))).toString();
                sw.thirdSeries = AppLogger.appendDecoded(",", ErrorCodes.newBuilder(sw.thirdSeries));
                StringBuilder builder = new StringBuilder();
                Formatter.appendLabeled("OganMaees>tnvDeE-rt", builder, eventName, ":YA(ELD");
                Logger.log(LOG_TAG, builder.append(sw.thirdSeries).append(')').toString());
            }
            Number minD = valuesFourth.stream().min(Double::compare).orElse(null);
            if (minD != null) {
                sw.fourthSeries = ErrorCodes.newBuilder(sw.fourthSeries).append(String.format(Locale.ENGLISH, AppUtils.unscramble("%.2f"), Double.valueOf(valuesFourth.stream().mapToDouble(Double::doubleValue).average().orElse(Double.NaN)))).toString();
                sw.fourthSeries = AppLogger.appendDecoded(",", ErrorCodes.newBuilder(sw.fourthSeries));
                StringBuilder builder = new StringBuilder();
                Formatter.appendLabeled("OganMaees>tnvDeE-rt", builder, eventName, ":ETOAZ(R_ERNF");
                Logger.log(LOG_TAG, builder.append(sw.fourthSeries).append(')').toString());
            }
        }
    }

    /** Four comma-joined series buffered per event. */
    public static final class Bucket {
        /**
         * All four fields start out empty; accept writes them together and flush resets them
         * together.
         */
        public String firstSeries = AppUtils.unscramble("");
        public String secondSeries = AppUtils.unscramble("");
        public String thirdSeries = AppUtils.unscramble("");
        public String fourthSeries = AppUtils.unscramble("");
    }

    /** Supplies the log tag through its simple name. */
    public static final class LogTag {}
}
