/*
 * Applies one emitted visibility flag to a StateButtonView. create copies the Boolean into a fresh
 * instance, invoke runs that instance at once, and invokeSuspend logs the value and toggles three
 * views. True shows the button and content views and hides the empty view; false does the
 * opposite, so the empty view always takes the opposite state to the other two. Each view is
 * null-checked because the layout may not contain it.
 */
package app.dranotix;

import android.view.View;

import app.util3.Logger2;
import app.util3.StringCodec;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class Callback2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only in create from the emitted value; an instance built by the constructor alone keeps
     * false.
     */
    public boolean visible;
    public final StateButtonView view;

    public Callback2(StateButtonView stateButtonView, Continuation<? super Callback2> continuation) {
        super(2, (Continuation) continuation);
        this.view = stateButtonView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Callback2 callback2 = new Callback2(this.view, (Continuation) continuation);
        callback2.visible = (Boolean) obj;
        return (Continuation<Unit>) (Continuation) callback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        Continuation continuation = (Continuation) obj2;
        // Each call builds a new instance holding its own flag, then runs the body with Unit
        // because there is no earlier result to resume with.
        return ((Callback2) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure. The body has no suspension points, so it finishes in
        // one pass.
        ResultKt.throwOnFailure(obj);
        boolean z = this.visible;
        Logger2 logger2 = Logger2.instance;
        String tag = StringCodec.decode("CaolaiotnrChrHyteSl");
        LiveEventHandler.appendAndLogBool("iHilSiFab sseVilwyo", new StringBuilder(), z, logger2, tag);
        StateButtonView stateButtonView = this.view;
        View view = stateButtonView.button;
        if (view != null) {
            // Hidden views also give up their layout space.
            view.setVisibility(z ? View.VISIBLE : View.GONE);
        }
        View view2 = stateButtonView.contentView;
        if (view2 != null) {
            view2.setVisibility(z ? View.VISIBLE : View.GONE);
        }
        View view3 = stateButtonView.emptyView;
        if (view3 != null) {
            view3.setVisibility(!z ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}
