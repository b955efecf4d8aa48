package app.tracker;

import app.attribution.AttributionListener;
import app.attribution.data.AttributionData;

/**
 * An install-attribution source: started once, it holds its latest result and tells its listener
 * when that changes (AbstractSourceHolder, AttributionManager).
 */
public interface Tracker2 {
    void start();

    AttributionData getAttributionInfo();

    void setListener(AttributionListener listener);
}
