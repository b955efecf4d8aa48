/*
 * Coroutine body that copyDecodedStream launches on the IO dispatcher to write decoded ranges into
 * a ParcelFileDescriptor. It holds the range set and body, and create copies them into a new
 * instance for each run. invokeSuspend writes through an AutoCloseOutputStream, which closes the
 * descriptor when done, and it never suspends.
 */
package app.asset;

import android.os.ParcelFileDescriptor;

import java.io.OutputStream;
import java.util.Set;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SegmentWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Set<int[]> $segments;
    public final byte[] $body;
    public final ParcelFileDescriptor $descriptor;

    public SegmentWriter(Set<int[]> set, byte[] bArr, ParcelFileDescriptor parcelFileDescriptor, Continuation<? super SegmentWriter> continuation) {
        super(2, (Continuation) continuation);
        this.$segments = set;
        this.$body = bArr;
        this.$descriptor = parcelFileDescriptor;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SegmentWriter(this.$segments, this.$body, this.$descriptor, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts a run by building a new instance with create and resuming it with Unit.
        return ((SegmentWriter) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        try {
            AssetLoader loader = AssetLoader.INSTANCE;
            Set<int[]> set = this.$segments;
            byte[] bArr = this.$body;
            // try-with-resources closes the stream, and with it the descriptor, even when
            // writeRanges throws.
            try (OutputStream outputStream = new ParcelFileDescriptor.AutoCloseOutputStream(this.$descriptor)) {
                AssetLoader.writeRanges(set, bArr, outputStream);
            }
            return Unit.INSTANCE;
        } catch (Exception e) {
            e.printStackTrace();
            return Unit.INSTANCE;
        }
    }
}
