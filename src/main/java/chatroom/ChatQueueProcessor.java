/*
 * invokeSuspend is a resumable loop: the locals idleRounds, sentCount and windowStart are copied
 * to fields before each delay and read back by label on resume. Label 1 resumes after the 500 ms
 * gift pause, label 2 after the 100 ms burst pause, which it also logs, and label 3 after the 100
 * ms idle wait. Messages are polled from the static queue ChatRoomManager.pendingMessages and
 * passed to the listener that ChatRoomManager.getRoomListener returns, when there is one.
 */
package chatroom;

import app.gift.attachment.GiftMsgAttachment;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import app.support.LogText;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Hands the pending chat room messages to the listener one by one, pausing after gift
 * messages and after bursts, and stops once the queue stayed empty for a few rounds.
 */
public final class ChatQueueProcessor extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Consecutive checks that found the queue empty; it is set to 0 on every send, so the count
     * starts again after each message.
     */
    public int idleRounds;
    /**
     * Start of the current burst window, in milliseconds from System.currentTimeMillis.
     */
    public long windowStart;
    /**
     * Kept only so the label-2 resume can log how long the burst took.
     */
    public long elapsed;
    public int label;
    /**
     * Plain messages sent since windowStart; gift messages do not add to it.
     */
    public int sentCount;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope value is ignored; each run is a fresh instance with arity 2 and label 0.
        return (Continuation<Unit>) (Continuation) new ChatQueueProcessor(2, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ChatQueueProcessor) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        int idleRounds;
        int sentCount;
        long windowStart;
        resume:
        {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        if (label != 3) {
                            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                        }
                        windowStart = this.windowStart;
                        idleRounds = this.idleRounds;
                        sentCount = this.sentCount;
                        ResultKt.throwOnFailure(result);
                        break resume;
                    }
                    long elapsed = this.elapsed;
                    windowStart = this.windowStart;
                    idleRounds = this.idleRounds;
                    sentCount = this.sentCount;
                    ResultKt.throwOnFailure(result);
                    Logger2 logger = Logger2.INSTANCE;
                    String tag = AppUtils.unscramble("xhoasRn-mrohataMeCg");
                    StringBuilder builder = new StringBuilder();
                    LogText.appendInt("d ty=oalcneu", builder, sentCount, ",ts=");
                    logger.d(tag, builder.append(elapsed).toString());
                } else {
                    windowStart = this.windowStart;
                    idleRounds = this.idleRounds;
                    sentCount = this.sentCount;
                    ResultKt.throwOnFailure(result);
                }
                // After a gift or burst pause, an empty queue counts as an idle round and waits
                // another 100 ms before the loop checks again.
                if (ChatRoomManager.pendingMessages.isEmpty()) {
                    idleRounds++;
                    this.sentCount = sentCount;
                    this.idleRounds = idleRounds;
                    this.windowStart = windowStart;
                    this.label = 3;
                    if (DelayKt.delay(100L, this) == suspended) {
                        return suspended;
                    }
                }
            } else {
                ResultKt.throwOnFailure(result);
                // The first run opens a burst window now, with no idle rounds and no sent
                // messages.
                windowStart = System.currentTimeMillis();
                idleRounds = 0;
                sentCount = 0;
            }
        }

        while (true) {
            // Example: after the last message the count reaches 1, and three more idle waits raise
            // it to 4, so the run ends about 400 ms after the queue drained, unless a new message
            // arrives.
            if (idleRounds > 3 && ChatRoomManager.pendingMessages.isEmpty()) {
                return Unit.INSTANCE;
            }
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("xhoasRn-mrohataMeCg");
            StringBuilder builder = new StringBuilder();
            LogText.appendInt("rahiukk= mtTsscee cn", builder, idleRounds, ",=szei");
            ConcurrentLinkedQueue<ChatRoomMessage> queue = ChatRoomManager.pendingMessages;
            logger.d(tag, builder.append(queue.size()).toString());
            if (!queue.isEmpty()) {
                // A null from poll is passed on unchanged and, by the check below, counts as a
                // plain message.
                ChatRoomMessage message = queue.poll();
                ChatRoomListener roomListener = ChatRoomManager.getRoomListener();
                if (roomListener != null) {
                    // Mask 51 is 1+2+16+32: errorCode becomes -1 and error, kickOutEvent and
                    // enterResult become null, while message and extraCode 0 are passed as given.
                    ChatRoomListener.Defaults.onRoomEvent$default(roomListener, 0, null, message, 0, null, null, 51);
                }

                logger.d(AppUtils.unscramble("xhoasRn-mrohataMeCg"), AppUtils.unscramble("reemmu gss"));
                // Gift messages get a longer pause before the next message
                if ((message != null ? message.getAttachment() : null) instanceof GiftMsgAttachment) {
                    this.sentCount = sentCount;
                    this.idleRounds = 0;
                    this.windowStart = windowStart;
                    this.label = 1;
                    if (DelayKt.delay(500L, this) == suspended) {
                        return suspended;
                    }
                    idleRounds = 0;
                } else {
                    long elapsed = System.currentTimeMillis() - windowStart;
                    sentCount++;
                    // Five or more messages within 100 ms: slow down, otherwise start a new window
                    if (sentCount >= 5) {
                        if (elapsed <= 100L) {
                            this.sentCount = sentCount;
                            this.idleRounds = 0;
                            this.windowStart = windowStart;
                            this.elapsed = elapsed;
                            this.label = 2;
                            if (DelayKt.delay(100L, this) == suspended) {
                                return suspended;
                            }
                            idleRounds = 0;
                        } else {
                            windowStart = System.currentTimeMillis();
                            idleRounds = 0;
                            sentCount = 0;
                        }
                    } else {
                        idleRounds = 0;
                    }
                    Logger2 countLogger = Logger2.INSTANCE;
                    String countTag = AppUtils.unscramble("xhoasRn-mrohataMeCg");
                    StringBuilder countBuilder = new StringBuilder();
                    LogText.appendInt("d ty=oalcneu", countBuilder, sentCount, ",ts=");
                    countLogger.d(countTag, countBuilder.append(elapsed).toString());
                }
            }

            // Also checked right after a send, so a drained queue starts counting idle rounds at
            // once.
            if (ChatRoomManager.pendingMessages.isEmpty()) {
                idleRounds++;
                this.sentCount = sentCount;
                this.idleRounds = idleRounds;
                this.windowStart = windowStart;
                this.label = 3;
                if (DelayKt.delay(100L, this) == suspended) {
                    // A real suspension leaves the loop and returns the marker; the resume comes
                    // back with label 3 and rejoins the loop.
                    break;
                }
            }
        }

        return suspended;
    }

    public ChatQueueProcessor() {
        super(0);
        throw null;
    }

    public ChatQueueProcessor(int arity, Continuation completion) {
        super(arity, completion);
    }
}
