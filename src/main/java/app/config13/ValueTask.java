/*
 * Implements a Task2 that mirrors ConfigHolder.instance.value. It is enabled only while that value
 * is non-null, and fetchValue reads it directly without ever suspending, substituting an
 * AppUtils.unscramble result when it is null.
 */
package app.config13;

import app.common2.TagLogger;
import app.config7.ConfigHolder;
import app.diagnostics2.Task2;
import app.util3.AppUtils;

import kotlin.coroutines.Continuation;


public final class ValueTask implements Task2 {
    public final long createdAt;
    public final String name = AppUtils.unscramble("Loalc");

    public ValueTask() {
        this.createdAt = System.currentTimeMillis();
    }

    @Override // app.diagnostics2.Task2
    public final boolean isEnabled() {
        return ConfigHolder.instance.value != null;
    }

    @Override // app.diagnostics2.Task2
    public final long getCreatedAt() {
        return this.createdAt;
    }

    @Override // app.diagnostics2.Task2
    public final Object fetchValue(Continuation<? super String> continuation) {
        // The shared value is read once, so the null check and the returned reference always agree
        // even if it changes concurrently.
        String str = ConfigHolder.instance.value;
        return str == null ? AppUtils.unscramble("") : str;
    }

    @Override // app.diagnostics2.Task2
    public final String getName() {
        return this.name;
    }

    @Override // app.diagnostics2.Task2
    public final void log() {
        TagLogger logTag = TagLogger.INSTANCE;
        TagLogger.logDebug(Task2.TaskTags.tagFor(this), AppUtils.unscramble("int i") + this.name);
    }
}
