package app.events2;

import app.flow.EventBus;
import app.live.proto.AnchorUid;
import app.live.proto.ReportEvent;

import kotlin.Pair;

/**
 * Process-wide buses held in static finals, so every caller shares the same instances.
 */
public final class EventChannels {

    public static final EventBus<Pair<String, String>> pairEvents = new EventBus<>(0);

    public static final EventBus<Object> objectEvents = new EventBus<>(0);

    /** The anchors whose report dialog SummonManager shows (ReportDialogAction). */
    public static final EventBus<AnchorUid> dialogEvents = new EventBus<>(0);

    /** The server's attribution events that SummonManager sends on (AttributionReportAction). */
    public static final EventBus<ReportEvent> attributionEvents = new EventBus<>(0);

}
