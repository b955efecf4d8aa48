/*
 * Applies each state emitted to CollectLatestTask's collectLatest. create binds the emitted value
 * into a fresh instance, and invokeSuspend applies it without suspending. A non-null
 * PackagePurchase shows the dialog's container and loads the image given by its description into
 * intimacyIcon. A null value hides the container and loads nothing.
 */
package app.call.privatecall;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.image.ImageLoader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.live.model3.PackagePurchase;

public final class ViewUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // latest value emitted by the collected flow
    public Object value;
    public final MicUserInfoDialog dialog;

    public ViewUpdateTask(MicUserInfoDialog callChatFragment, Continuation<? super ViewUpdateTask> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = callChatFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ViewUpdateTask viewUpdateTask = new ViewUpdateTask(this.dialog, (Continuation) continuation);
        // create receives the emitted state; invoke casts it to PackagePurchase first, so a value
        // of another type fails with ClassCastException before this point.
        viewUpdateTask.value = obj;
        return (Continuation<Unit>) (Continuation) viewUpdateTask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ViewUpdateTask) (Object) create((PackagePurchase) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Read back from the field set in create, since invokeSuspend itself receives only Unit.
        PackagePurchase packagePurchase = (PackagePurchase) this.value;
        MicUserInfoDialog callChatFragment = this.dialog;
        View view = callChatFragment.container;
        if (view != null) {
            // A null value hides the container.
            view.setVisibility(packagePurchase != null ? View.VISIBLE : View.GONE);
        }
        if (packagePurchase != null) {
            // The image load is skipped when the dialog is detached, although the visibility above
            // has already been set.
            FragmentActivity activity = callChatFragment.getActivity();
            if (activity != null) {
                ImageLoader.loadImage(activity, callChatFragment.intimacyIcon, packagePurchase.getDescription());
            }
        }
        return Unit.INSTANCE;
    }
}
