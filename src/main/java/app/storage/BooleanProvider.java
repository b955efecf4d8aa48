package app.storage;

import android.content.Context;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that NimSdkInitializer runs on the IO dispatcher before it configures the IM SDK:
 * it answers the folder that the SDK's storage root is made under, the app's external files folder,
 * or its internal files folder when no external storage is mounted. It never suspends.
 */
public final class BooleanProvider extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public BooleanProvider(Context context, Continuation<? super BooleanProvider> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BooleanProvider(this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BooleanProvider) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        File dir = this.context.getExternalFilesDir(null);
        if (dir == null) {
            dir = this.context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
