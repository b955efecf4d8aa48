/*
 * Runs as a suspendable block that parses the ids, asks the account's group remote source for
 * their detail, turns each returned seat into a group member and writes those members through the
 * entity DAO. The label field records where execution resumes. Label 0 starts the work, label 1
 * resumes after the network fetch and label 2 resumes after the insert. The response and member
 * array are kept on the instance across the insert's suspension, so the logging after it still has
 * them. A failed insert is caught and only logged.
 */
package app.data;

import app.account.AccountHolder;
import app.account.GroupRemoteSource;
import app.chatroom3.EntityDao;
import app.group2.GroupMemberInfo;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.live.seat.IdList;
import app.live.seat.MicSeatList;
import app.live.seat.SeatSlot;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CancellationException;

/**
 * Fetches group detail for a batch of string ids and saves the parsed members through the entity
 * DAO. It returns the Result2 from the fetch, whether or not saving worked.
 */
public final class BatchUserFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the value given to create until the insert is about to suspend; then it holds the
     * fetch response, which the label 2 path reads back as the value to return.
     */
    private Object L$0;
    /**
     * Saved before the insert suspends, so the success or failure log after resumption can still
     * report members.length.
     */
    public GroupMemberInfo[] members;
    /**
     * Resume point: 0 means not started, 1 means waiting on fetchGroupDetail and 2 means waiting
     * on insertAll; any other value throws IllegalStateException.
     */
    public int label;
    public Result2 response;
    /**
     * Entries that do not parse as a long are dropped, so ids "12", "x", "34" give the list [12,
     * 34].
     */
    public final String[] ids;

    public BatchUserFetcher(String[] ids, kotlin.coroutines.Continuation<? super BatchUserFetcher> $completion) {
        super(2, (kotlin.coroutines.Continuation) $completion);
        this.ids = ids;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> $completion) {
        // Each run gets a fresh instance with the same ids, so label and the saved fields start
        // clean.
        BatchUserFetcher fetcher = new BatchUserFetcher(ids, (kotlin.coroutines.Continuation) $completion);
        fetcher.L$0 = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fetcher;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BatchUserFetcher) (Object) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Result2 response;
        Result2 returned;
        done: {
            GroupMemberInfo[] members;
            Object outcome;
            logged: {
                Throwable e;
                failed: {
                    stored: {
                        // Any label other than 0, 1 or 2 is a state this block never sets.
                        if (label != 0) {
                            if (label != 1) {
                                if (label != 2) {
                                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                                }
                                // Resuming after insertAll: the response and members saved before
                                // the suspension are restored here.
                                members = this.members;
                                response = this.response;
                                returned = (Result2) L$0;
                                try {
                                    // A failure delivered with the insert's resumption is rethrown
                                    // here and caught, so it goes to the failure log instead of
                                    // escaping.
                                    kotlin.ResultKt.throwOnFailure($result);
                                    break stored;
                                } catch (Throwable e1) {
                                    e = e1;
                                    break failed;
                                }
                            }
                            // Resuming after fetchGroupDetail: $result is the response, and a
                            // failure it carries is rethrown, not caught.
                            kotlin.ResultKt.throwOnFailure($result);
                        } else {
                            kotlin.ResultKt.throwOnFailure($result);
                            ArrayList<Long> parsedIds = new ArrayList<>();
                            for (String s : ids) {
                                Long id = kotlin.text.StringsKt.toLongOrNull(s);
                                if (id != null) {
                                    parsedIds.add(id);
                                }
                            }
                            Logger2.INSTANCE.d(AppUtils.unscramble("GCetotiupyRrsahorpo"), AppUtils.unscramble("rsoseueg rudIq pt") + parsedIds);
                            IdList idList = new IdList(parsedIds);
                            GroupRemoteSource source = AccountHolder.getAccount();
                            this.label = 1;
                            // If the source answers without suspending, execution falls straight
                            // through to the response handling.
                            $result = source.fetchGroupDetail(idList, this);
                            if ($result == suspended) {
                                return suspended;
                            }
                        }
                        response = (Result2) $result;
                        // A non-Success response skips conversion and storing and is returned
                        // unchanged, after the cancellation check at the end.
                        if (!(response instanceof Success)) {
                            returned = response;
                            break done;
                        }
                        // The Success value is cast to MicSeatList; each seat is parsed, and seats
                        // the parser turns into null are left out.
                        Iterable<SeatSlot> slots = (Iterable) ((MicSeatList) ((Success) response).value).getSeats();
                        ArrayList<GroupMemberInfo> converted = new ArrayList<>();
                        for (SeatSlot slot : slots) {
                            GroupMemberInfo member = GroupMemberInfo.GroupMemberInfoParser.INSTANCE.fromResponse(slot);
                            if (member != null) {
                                converted.add(member);
                            }
                        }
                        members = converted.toArray(new GroupMemberInfo[0]);
                        try {
                            EntityDao entityDao = MessageRepository.getEntityDao();
                            // A copy of the array is passed to insertAll, and members itself is
                            // kept for the count in the log.
                            Object[] copy = Arrays.copyOf(members, members.length);
                            // All state must be stored before label becomes 2 and the call is
                            // made, because a suspended insert comes back through label 2 with
                            // only these fields.
                            L$0 = response;
                            this.response = response;
                            this.members = members;
                            this.label = 2;
                            if (entityDao.insertAll(copy, this) == suspended) {
                                return suspended;
                            }
                            returned = response;
                        } catch (Throwable e1) {
                            returned = response;
                            e = e1;
                            break failed;
                        }
                    }
                    outcome = kotlin.Unit.INSTANCE;
                    break logged;
                }
                outcome = kotlin.ResultKt.createFailure(e);
            }
            // Exactly one of these two logs runs, each with the member count.
            if (!(outcome instanceof kotlin.Result.Failure)) {
                Logger2.INSTANCE.d(AppUtils.unscramble("GCetotiupyRrsahorpo"), AppUtils.unscramble("utrpes (trenesi") + members.length + AppUtils.unscramble(")csss ceu"));
            }
            if (outcome instanceof kotlin.Result.Failure) {
                Logger2.INSTANCE.d(AppUtils.unscramble("GCetotiupyRrsahorpo"), AppUtils.unscramble("utrpes (trenesi") + members.length + AppUtils.unscramble(")lfer iua"));
            }
            Logger2.INSTANCE.d(AppUtils.unscramble("GCetotiupyRrsahorpo"), AppUtils.unscramble("bGzp eciIuaBnceusGstcohtrosf"));
        }
        // This runs on the early-return path and on the stored path alike; a Failure whose cause
        // is a CancellationException is not logged as an error.
        if (response instanceof Failure && !(((Failure) response).cause instanceof CancellationException)) {
            Logger2.INSTANCE.e(AppUtils.unscramble("GCetotiupyRrsahorpo"), AppUtils.unscramble("bGzp ehGnicroaifeItfBdltuao"));
        }
        // The value from value() is not used.
        response.value();
        return returned;
    }
}
