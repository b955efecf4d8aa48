/*
 * A coroutine body that hides the chat panel's empty-state layout and shows its result list,
 * switching the panel from the empty view to the list. It never suspends, so a single
 * invokeSuspend call completes it and it returns Unit. create builds a fresh instance bound to the
 * same panel for each start, and invoke starts that instance with Unit.
 */
package app.chat.failure;

import app.ui.chat.search.panel.view.ChatPanel;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ViewHelper;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ViewStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatPanel host;

    public ViewStateCoroutine(ChatPanel host, Continuation<? super ViewStateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ViewStateCoroutine(this.host, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewStateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any view is
        // touched, so a failed resume leaves visibility unchanged.
        ResultKt.throwOnFailure(obj);
        ChatPanel chatPanel = this.host;
        LinearLayout linearLayout = chatPanel.emptyLayout;
        ViewHelper.hide(linearLayout);
        RecyclerView recyclerView = chatPanel.recyclerView;
        ViewHelper.show(recyclerView);
        return Unit.INSTANCE;
    }
}
