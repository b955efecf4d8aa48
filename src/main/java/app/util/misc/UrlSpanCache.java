/*
 * Three WeakHashMaps cache spans by key; an entry disappears once its key is no longer strongly
 * reachable elsewhere.
 */
package app.util.misc;

import model.BaseProvider;
import model.DrawEntry;
import model.PublishRequest;

import android.text.style.URLSpan;

import java.util.WeakHashMap;

public final class UrlSpanCache {
    public final WeakHashMap<PublishRequest, URLSpan> urlSpans = new WeakHashMap<>();
    public final WeakHashMap<BaseProvider.BaseMessage<DrawEntry.Variant>, URLSpan> urlSpansByKey = new WeakHashMap<>();
    public final WeakHashMap<BaseProvider.BaseMessage<DrawEntry>, ClickableAction> clickSpans = new WeakHashMap<>();
}
