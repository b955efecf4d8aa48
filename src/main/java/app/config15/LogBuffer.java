package app.config15;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The events that one report gathers before it is sent (ReportBuilder.sendEvent), in the order they
 * were added.
 */
public final class LogBuffer {
    public final List<Map<String, String>> logs = new ArrayList<>();

    public void addLog(Map<String, String> event) {
        logs.add(event);
    }
}
