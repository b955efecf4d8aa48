/*
 * Loads the next page of room topics for PlaybackViewModel and then continues playback.
 * invokeSuspend runs in two steps keyed on label: step 0 calls fetchRoomConfig with the view
 * model's timer and may suspend, and step 1 resumes with the result. On success it stores the next
 * page offset on the timer, appends any topics to the file list, resets the playing index to 0
 * when none came, and calls playNext. A NetException failure is only logged with its code and
 * message.
 */
package app.gift.send;

import app.lazy.room.RoomServiceHolder;
import app.lazy.c0.PrivateRoomApi;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.RoomTimer;
import app.live.model.Success;
import app.live.proto.TopicPage;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.lib.scommon.Page;
import com.normetra.lib.wire.publish.NetException;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RoomListLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before fetchRoomConfig, 1 after it suspended; other values throw.
     */
    public int label;
    public final PlaybackViewModel repository;

    public RoomListLoadCoroutine(PlaybackViewModel playbackViewModel, Continuation<? super RoomListLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = playbackViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomListLoadCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RoomListLoadCoroutine(this.repository, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object fetchRecommendedRooms;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                PrivateRoomApi instance = RoomServiceHolder.getInstance();
                RoomTimer roomTimer = this.repository.getTimer();
                // label is set before the call so a suspended fetch resumes into case 1 rather
                // than fetching again.
                this.label = 1;
                fetchRecommendedRooms = instance.fetchRoomConfig(roomTimer, this);
                if (fetchRecommendedRooms == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                fetchRecommendedRooms = result;
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        Result2 result2 = (Result2) fetchRecommendedRooms;
        if (result2 instanceof Success) {
            TopicPage it = (TopicPage) ((Success) result2).value;
            // A null page body is handled like an empty one: no topics are added, and the offset
            // stays 0.
            List topicsList = it != null ? it.getTopics_list() : null;
            RoomTimer roomTimer2 = this.repository.getTimer();
            // The offset stays 0 unless the page says more entries exist. A page with has_more and
            // offset 20 stores 20, while has_more false stores 0 even if an offset is present.
            long offset = 0L;
            if (it != null) {
                Page page = it.getPage();
                if (page != null && page.getHas_more()) {
                    Page page2 = it.getPage();
                    if (page2 != null) {
                        offset = page2.getOffset();
                    }
                }
            }
            // The timer is updated on every success, so the next call to fetchRoomConfig uses this
            // offset.
            roomTimer2.setLastSeen(offset);
            // For example, a page with 3 topics grows the file list by 3 and leaves the playing
            // index as it was.
            if (topicsList != null && (!topicsList.isEmpty())) {
                this.repository.getFileList().addAll(topicsList);
            }
            // An empty or null topic list adds nothing and sets the playing index to 0 before
            // playNext runs.
            if (topicsList == null || topicsList.isEmpty()) {
                this.repository.setCurrentPlayingIndex(0);
            }
            // playNext runs after every successful load, whether or not any topics arrived.
            this.repository.playNext();
        }
        // Failures whose cause is not a NetException are not logged.
        if (result2 instanceof Failure) {
            Throwable th = ((Failure) result2).cause;
            if (th instanceof NetException) {
                NetException e = (NetException) th;
                Logger2.INSTANCE.e(AppUtils.unscramble("PtmPVoiosieeperTlvadileoRnMaw"), AppUtils.unscramble("gpsdTieicooLtec =t") + e.getCode() + AppUtils.unscramble(" s,gsea=me") + e.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
