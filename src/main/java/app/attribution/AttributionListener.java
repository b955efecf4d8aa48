package app.attribution;

import app.attribution.data.AttributionData;

/** Told by an attribution tracker each time its result changes. */
public interface AttributionListener {
    void onAttributionChanged(AttributionData data);
}
