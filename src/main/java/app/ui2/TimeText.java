/*
 * Formats a count with a singular or plural string resource from the source, falling back to the
 * plain number when the chosen resource id is null.
 */
package app.ui2;

import app.util3.AppResources;

public final class TimeText<T extends GroupMemberInfo>
{
    public final T source;
    public long millis;
    
    public TimeText(final long ts, final T source) {
        this.millis = ts;
        this.source = source;
    }
    
    public final String format() {
        Integer resId;
        // Only values above 1 are plural; for example -5 uses the singular id and is formatted as
        // 0 by the clamp below.
        if (this.millis > 1L) {
            resId = this.source.pluralResId();
        }
        else {
            resId = this.source.singularResId();
        }
        if (resId != null) {
            return AppResources.getString3(resId, Math.max(this.millis, 0L));
        }
        return String.valueOf(this.millis);
    }
}
