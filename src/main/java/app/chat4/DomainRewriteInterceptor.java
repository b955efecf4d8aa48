/*
 * Redirects calls to a host supplied by a DownloadTask while a feature flag is on, and starts or
 * cancels that task as the flag changes. The flag is read again on every dispatch, and enabled
 * remembers the last value seen, so the task is toggled only on a change. When the flag is on,
 * each non-null endpoint in the frame is replaced by the task's URL. The original and new hosts
 * are recorded in UrlCacheManager before the call continues.
 */
package app.chat4;

import app.flags3.FlagChecker;
import app.model5.Dispatcher;
import app.model5.RpcFrame;
import app.netcore.DownloadTask;
import app.request.InterceptorChain;
import app.urlcache.CacheType;
import app.urlcache.UrlCacheManager;
import app.util3.AppUtils;

import com.normetra.lib.domain_optimization_api.utils.HttpUrl;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

public final class DomainRewriteInterceptor implements Dispatcher {
    public final AtomicBoolean enabled;
    public final DownloadTask task;

    public DomainRewriteInterceptor(DownloadTask task) {
        this.task = task;
        // Because enabled starts at false, a flag that is already on at construction starts the
        // task at once, while a flag that is off causes no cancel.
        this.enabled = new AtomicBoolean(false);
        boolean flagEnabled = FlagChecker.instance.loadFlag(AppUtils.unscramble("disecnatmmohan_y"));
        if (this.enabled.get() != flagEnabled) {
            this.enabled.set(flagEnabled);
            if (this.enabled.get()) {
                this.task.start();
            } else {
                this.task.cancel();
            }
        }
    }

    @Override
    public final Object dispatch(InterceptorChain chain, Continuation continuation) throws Exception {
        boolean flagEnabled = FlagChecker.instance.loadFlag(AppUtils.unscramble("disecnatmmohan_y"));
        if (this.enabled.get() != flagEnabled) {
            this.enabled.set(flagEnabled);
            if (this.enabled.get()) {
                this.task.start();
            } else {
                this.task.cancel();
            }
        }
        RpcFrame frame = chain.config;
        String methodTarget = null;
        // With the flag off, the original frame goes on untouched and no host mapping is recorded.
        if (!flagEnabled) {
            return chain.invoke(frame, continuation);
        }
        String serviceName = frame.serviceName;
        String serviceTarget;
        if (serviceName != null) {
            serviceTarget = this.task.getUrl();
            HttpUrl originalUrl = HttpUrl.Companion.parse(serviceName);
            HttpUrl targetUrl = HttpUrl.Companion.parse(serviceTarget);
            UrlCacheManager.INSTANCE.put(originalUrl.host, targetUrl.host, CacheType.DynamicDomain);
        } else {
            // A null serviceName stays null in the copied frame instead of being redirected; the
            // same holds for methodName below.
            serviceTarget = null;
        }
        String methodName = frame.methodName;
        if (methodName != null) {
            methodTarget = this.task.getUrl();
            HttpUrl originalUrl = HttpUrl.Companion.parse(methodName);
            HttpUrl targetUrl = HttpUrl.Companion.parse(methodTarget);
            UrlCacheManager.INSTANCE.put(originalUrl.host, targetUrl.host, CacheType.DynamicDomain);
        }
        // Only the two endpoint fields change; every other field of the frame is carried over to
        // the copy.
        return chain.invoke(frame.copy(serviceTarget, methodTarget, frame.callType, frame.traceId, frame.options, frame.request, frame.body, frame.error, frame.requestId), continuation);
    }
}
