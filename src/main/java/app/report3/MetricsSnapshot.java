/*
 * Holds one named set of string attributes with a level and priority, and toString renders them as
 * text through helper appenders.
 */
package app.report3;

import android.util.ArrayMap;
import app.imageload.GlideOptionsFactory;
import app.logging.AppLogger;
import app.marker.Marker;
import app.util3.AppUtils;
import pay.LongFieldAppender;

import java.util.Map;

public final class MetricsSnapshot implements Marker {
    public final int level;
    public final int priority;
    public final String name;
    public final Map<String, String> attributes;

    public MetricsSnapshot(ArrayMap attributes, int level, int priority, String name) {
        this.name = name;
        this.attributes = attributes;
        this.level = level;
        this.priority = priority;
    }

    /**
     * Appends the name, then the attributes, then the level, then the priority. attributes is the
     * map passed in, not a copy, so later changes to it show in the output.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("SsLC'tgei{ts=otdoacmi"));
        AppLogger.appendAll(sb, this.name, '\'', ",r maPa=ms");
        sb.append(this.attributes);
        sb.append(AppUtils.unscramble(",iyr=rPmot i"));
        GlideOptionsFactory.appendIntAndText(sb, this.level, ",r=cmtn eeP");
        return LongFieldAppender.appendField(sb, this.priority, '}');
    }
}
