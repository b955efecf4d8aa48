/*
 * Flow collector that casts each emitted value to a List and passes it to binder.target.update
 * with a null second argument. It returns Unit without ever suspending.
 */
package com.normetra.app.live.internal.dialog;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import content.ContentBinder;

public final class FlowListEmitter<T> implements FlowCollector {
    public final ContentBinder binder;

    public FlowListEmitter(ContentBinder binder) {
        this.binder = binder;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        List list = (List) value;
        binder.target.update(list, null);
        return Unit.INSTANCE;
    }
}
