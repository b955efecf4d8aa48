/*
 * Coroutine body that sends an updated PrivateRoomInfo to the room service and posts the outcome
 * to the view model. On success the room info returned by the service, not the one sent, is posted
 * to the room answer, and the join answer becomes true. A failure other than cancellation is
 * logged and the join answer becomes false. The result is finally passed to AssetOpener.consume.
 */
package app.gameplay;

import app.assets.AssetOpener;
import app.lazy.c0.PrivateRoomApi;
import app.lazy.room.RoomServiceHolder;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.util3.AppUtils;
import app.util3.Logger2;

import collections.MapAppender;

import com.normetra.app.live.data.model.privat.PrivateRoomInfo;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RoomInfoFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The room data to send; this class only reads it.
     */
    public final PrivateRoomInfo info;
    public int label;
    public final PrivateRoomViewModel viewModel;

    public RoomInfoFetcher(PrivateRoomInfo privateRoomInfo, PrivateRoomViewModel privateRoomViewModel, Continuation<? super RoomInfoFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.info = privateRoomInfo;
        this.viewModel = privateRoomViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RoomInfoFetcher(this.info, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomInfoFetcher) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            PrivateRoomApi instance = RoomServiceHolder.getInstance();
            // Recorded before the call so that a suspended update resumes at result handling
            // instead of resending info.
            this.label = 1;
            obj = instance.updateRoomInfo(this.info, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Result2 result2 = (Result2) obj;
        boolean z = result2 instanceof Success;
        PrivateRoomViewModel privateRoomViewModel = this.viewModel;
        if (z) {
            Success success = (Success) result2;
            success.getClass();
            // The cast assumes the service answers with a PrivateRoomInfo or null.
            PrivateRoomInfo privateRoomInfo = (PrivateRoomInfo) success.value;
            // Uses postValue where CurrentRoomLoader uses setValue on the same holder; a null
            // value from the service is posted as it is.
            privateRoomViewModel.getRoomAnswer().postValue(privateRoomInfo);
            privateRoomViewModel.isJoinAnswer().postValue(Boolean.TRUE);
        }
        if (result2 instanceof Failure) {
            Throwable th = ((Failure) result2).cause;
            // A cancelled update neither logs nor changes isJoinAnswer, so observers keep its
            // previous value.
            if (!(th instanceof CancellationException)) {
                MapAppender.logFailure("ueIe:Rfotopmrnarrdo o", new StringBuilder(), th, Logger2.Logger, AppUtils.unscramble("PtwleovMaeeidiVr"));
                privateRoomViewModel.isJoinAnswer().postValue(Boolean.FALSE);
            }
        }
        // Called for every outcome, after the view model updates.
        AssetOpener.consume(result2);
        return Unit.INSTANCE;
    }
}
