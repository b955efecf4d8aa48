/*
 * Starts an offline resource download for an id string read from the incoming map. The bridge call
 * then suspends until OfflineResourceUtils reports back through ProgressTaskHandler$Listener.
 * Before the download starts, the first segment of the id replaces the stored key field, so the
 * field keeps the key of the latest call. A missing or empty id is answered at once with
 * DownloadStatus.INVALID's code.
 */
package bridge;

import java.util.List;
import java.util.Map;

import app.util3.Logger2;

import app.callback6.DownloadStatus;

import strings.Decoder;

import app.offline.support.OfflineResourceUtils;

/**
 * Bridge handler that starts an offline resource download through OfflineResourceUtils and answers once it reports its result.
 */
public final class ProgressTaskHandler implements BridgeHandler {
    /**
     * Passed unchanged as the first argument of every downloadResource call.
     */
    public final boolean option;
    /**
     * Set in the constructor, then overwritten by each call that has a non-empty id; all calls on
     * this handler share it.
     */
    public String key;
    public final String tag;

    public ProgressTaskHandler(boolean option, String key) {
        this.option = option;
        this.key = key;
        tag = ProgressTaskHandler.class.getSimpleName();
    }

    @Override
    public final String name() {
        return Decoder.decode("iPgduaeaobakSscLde");
    }

    @Override
    public final Object handle(Map<?, ?> map, kotlin.coroutines.Continuation<? super Map<?, ?>> continuation) {
        Logger2 logger = Logger2.INSTANCE;
        String message = kotlin.jvm.internal.Intrinsics.stringPlus("bf987", map);
        logger.d(tag, message);
        String value = null;
        Object o;
        if (map != null) {
            o = map.get(Decoder.decode("suIdb"));
        } else {
            o = null;
        }
        // Only String values count; any other type is treated as missing rather than throwing.
        if (o instanceof String) {
            value = (String) o;
        }
        if (value == null) {
            value = Decoder.decode("");
        }
        if (value.length() > 0) {
            // Wraps the caller's continuation, intercepted so that it resumes on the caller's
            // dispatcher; the listener completes it.
            kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
            cancellable.initCancellability();
            // the first segment of the split value becomes the new key
            List parts = kotlin.text.StringsKt.split(value, new String[]{Decoder.decode("#")}, false, 0);
            // split always returns at least one element, so the key becomes the text before the
            // first separator, or the whole id when there is no separator.
            if (!parts.isEmpty()) {
                this.key = (String) parts.get(0);
            }
            String currentKey = this.key;
            ProgressTaskHandler$Listener listener = new ProgressTaskHandler$Listener(cancellable);
            OfflineResourceUtils.downloadResource(this.option, currentKey, value, false, listener);
            // Returns the result map directly if the listener already resumed during
            // downloadResource, otherwise the suspension marker.
            Object result = cancellable.getResult();
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        }
        // The invalid-id reply has three entries and no data entry.
        kotlin.Pair[] pairs = new kotlin.Pair[3];
        String codeKey = Decoder.decode("code");
        int code = DownloadStatus.INVALID.code();
        Integer integer = new Integer(code);
        pairs[0] = new kotlin.Pair<>(codeKey, integer);
        String timeKey = Decoder.decode("ttmpmisae");
        long currentTimeMillis = System.currentTimeMillis();
        Long l = new Long(currentTimeMillis);
        pairs[1] = new kotlin.Pair<>(timeKey, l);
        String messageKey = Decoder.decode("mgs");
        String messageValue = Decoder.decode("s mb uedytIspi");
        pairs[2] = new kotlin.Pair<>(messageKey, messageValue);
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
