/*
 * Stores the third component of a fetched TriState in the default MMKV store under a fixed key,
 * then swaps the dialog's levelIcon between two mipmap images. It runs straight through in a
 * single invokeSuspend call without suspending, so it needs no label field.
 */
package app.call.privatecall;

import android.widget.ImageView;

import com.normetra.app.live.R;

import app.config3.DefaultConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import roomstate.RoomSwitch;

import app.prefs2.MmkvStore;

import state.TriState;

import app.util3.AppUtils;

public final class MicIconUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only the third component of this value is read here.
     */
    public final TriState result;
    public final MicUserInfoDialog dialog;

    public MicIconUpdateTask(TriState triState, MicUserInfoDialog callChatFragment, Continuation<? super MicIconUpdateTask> continuation) {
        super(2, (Continuation) continuation);
        this.result = triState;
        this.dialog = callChatFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MicIconUpdateTask(this.result, this.dialog, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((MicIconUpdateTask) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MmkvStore store = DefaultConfig.store;
        String key = AppUtils.decode("tlnltno_htlr_iicaascwas");
        // putValue takes the value first and the key second; the flag is stored before the icon is
        // touched, so it is saved even when levelIcon is null.
        store.putValue(this.result.third, key);
        MicUserInfoDialog callChatFragment = this.dialog;
        // The icon follows RoomSwitch.isOpen() rather than the fetched call switch.
        int resId = RoomSwitch.isOpen() ? R.mipmap.n46 : R.mipmap.n44;
        ImageView imageView = callChatFragment.levelIcon;
        // A null levelIcon skips the image change and nothing else.
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
        return Unit.INSTANCE;
    }
}
