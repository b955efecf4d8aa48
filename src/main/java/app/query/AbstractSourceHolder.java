package app.query;

import app.util3.Logger2;
import app.util3.AppUtils;

import kotlin.text.StringsKt;

import app.tracker.Tracker2;
import app.attribution.AttributionListener;
import app.attribution.data.AttributionData;

public abstract class AbstractSourceHolder implements Tracker2 {
    public AttributionListener listener;
    public AttributionData source;

    public abstract AttributionData createSource(String query);

    public abstract void notifyListener();

    /**
     * Blank queries are ignored. The source is rebuilt only when there is none or the query does
     * not start with the current source's id, so a query sharing that prefix keeps the parsed
     * source.
     */
    public final void updateSource(String query) {
        if (query == null || StringsKt.isBlank(query)) {
            return;
        }
        AttributionData attributionData = this.source;
        if (attributionData == null || !StringsKt.startsWith(query, attributionData.getAdid(), false)) {
            Logger2.debug(AppUtils.unscramble("AattsAutrntbbtciori"), AppUtils.unscramble("rrerree f:").concat(query));
            this.source = createSource(query);
        }
    }

    @Override
    public final AttributionData getAttributionInfo() {
        return this.source;
    }

    @Override
    public final void setListener(AttributionListener attributionListener) {
        // notifyListener runs on every assignment, including a null listener.
        this.listener = attributionListener;
        notifyListener();
    }
}
