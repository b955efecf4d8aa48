/*
 * Binds a button, a content view and an empty-state view from an inflated layout to flows, all
 * inside the constructor. Clicks go through ClickDebouncer. GameSession keeps the three views'
 * visibility in step with enabledFlow, and a second coroutine runs ActionCollector. Both
 * coroutines run in the lifecycle owner's coroutine scope, so they are cancelled when that
 * lifecycle is destroyed.
 */
package app.dranotix;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import app.base.LifecycleAttachedView;
import app.chat2.ChatEvent;
import kotlin.jvm.functions.Function0;

import com.normetra.app.live.R;
import com.normetra.app.live.design.component.button.DtGradientButton;

import kotlinx.coroutines.flow.Flow;

public final class StateButtonView extends LifecycleAttachedView {
    public final String label;
    public final Context context2;
    public final Flow<Boolean> enabledFlow;
    public final Flow<ChatEvent> stateFlow;
    public final DtGradientButton button;
    public final View contentView;
    public final View emptyView;

    public StateButtonView(String str, Context context, View view, LifecycleOwner lifecycleOwner,
            Function0 actionClick, Flow flow, Flow stateMapping) {
        super(view, lifecycleOwner, true);
        this.label = str;
        this.context2 = context;
        this.enabledFlow = flow;
        this.stateFlow = (Flow<ChatEvent>) stateMapping;
        this.button = (DtGradientButton) view.findViewById(R.id.k4f);
        this.contentView = view.findViewById(R.id.k69);
        this.emptyView = view.findViewById(R.id.ivr);
        // The button is looked up by id and may be missing; in that case no click handler is set.
        if (this.button != null) {
            this.button.setOnClickListener(new ClickDebouncer(this.button, actionClick));
        }
        kotlinx.coroutines.BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycleOwner.getLifecycle()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GameSession(this, null));
        kotlinx.coroutines.BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycleOwner.getLifecycle()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ActionCollector(this).collect(continuation));
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void bindView(View view) {
    }
}
