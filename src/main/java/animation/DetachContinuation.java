package animation;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DetachContinuation extends ContinuationImpl {
    public AnimationStyle AnimationStyle;
    public final SceneController parent;
    public SceneController owner;
    public View addedView;
    public Object layoutParams;
    public Object result;
    public int label;
    public Object animationStyle;

    public DetachContinuation(SceneController gmi, Continuation<? super DetachContinuation> continuation) {
        super((Continuation) continuation);
        this.parent = gmi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells handle this is a resumption, so it continues
        // from its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // Null is passed because the state travels in this continuation.
        return parent.handle(null, this);
    }
}
