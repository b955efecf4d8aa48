package app.data;

import app.account.AccountHolder;
import app.account.GroupRemoteSource;
import app.chatroom3.EntityDao;
import app.group2.GroupMemberInfo;
import app.live.model.ApiResult;
import app.live.model.Failure;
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
 * DAO. It returns the ApiResult from the fetch, whether or not saving worked.
 */
public final class BatchUserFetcher extends rHG.kO implements rQa.pw_2 {
    private Object L$0;
    public GroupMemberInfo[] members;
    public int label;
    public ApiResult response;
    public final String[] ids;

    public BatchUserFetcher(String[] ids, rEv.aZ_2<? super BatchUserFetcher> $completion) {
        super(2, (rEv.aZ_2) $completion);
        this.ids = ids;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> $completion) {
        BatchUserFetcher fetcher = new BatchUserFetcher(ids, (rEv.aZ_2) $completion);
        fetcher.L$0 = value;
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) fetcher;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BatchUserFetcher) (Object) create(p1, (rEv.aZ_2) p2)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        int label = this.label;
        ApiResult response;
        ApiResult returned;
        done: {
            GroupMemberInfo[] members;
            Object outcome;
            logged: {
                Throwable e;
                failed: {
                    stored: {
                        // Label 0 starts the fetch, label 1 resumes after fetchGroupDetail and
                        // label 2 resumes after insertAll. Any other value cannot be resumed.
                        if (label != 0) {
                            if (label != 1) {
                                if (label != 2) {
                                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                                }
                                // These fields were saved before suspending at label 2, so the
                                // logs below can still read members.length after resuming.
                                members = this.members;
                                response = this.response;
                                returned = (ApiResult) L$0;
                                try {
                                    rCY.jp.y($result);
                                    break stored;
                                } catch (Throwable e1) {
                                    e = e1;
                                    break failed;
                                }
                            }
                            rCY.jp.y($result);
                        } else {
                            rCY.jp.y($result);
                            ArrayList<Long> parsedIds = new ArrayList<>();
                            // Ids the parser maps to null are dropped. If every id is dropped, the
                            // request still goes out with an empty IdList.
                            for (String s : ids) {
                                Long id = rVa.nu_2.PW(s);
                                if (id != null) {
                                    parsedIds.add(id);
                                }
                            }
                            Logger2.INSTANCE.d(AppUtils.unscramble("GCetotiupyRrsahorpo"), AppUtils.unscramble("rsoseueg rudIq pt") + parsedIds);
                            IdList idList = new IdList(parsedIds);
                            GroupRemoteSource source = AccountHolder.getAccount();
                            // The label is set before the call, so a resume enters the label 1
                            // branch.
                            this.label = 1;
                            $result = source.fetchGroupDetail(idList, this);
                            if ($result == suspended) {
                                return suspended;
                            }
                        }
                        response = (ApiResult) $result;
                        // A response that is not a Success is returned unchanged, and nothing is
                        // written to the database.
                        if (!(response instanceof Success)) {
                            returned = response;
                            break done;
                        }
                        Iterable<SeatSlot> slots = (Iterable) ((MicSeatList) ((Success) response).data).seats;
                        ArrayList<GroupMemberInfo> converted = new ArrayList<>();
                        for (SeatSlot slot : slots) {
                            // Slots that parsingInfo turns into null are skipped, so members can
                            // be shorter than the slot list.
                            GroupMemberInfo member = GroupMemberInfo.Companion.parsingInfo(slot);
                            if (member != null) {
                                converted.add(member);
                            }
                        }
                        members = converted.toArray(new GroupMemberInfo[0]);
                        try {
                            EntityDao entityDao = MessageRepository.getEntityDao();
                            // insertAll receives a copy, so the members array kept for logging is
                            // not the one passed to the DAO.
                            Object[] copy = Arrays.copyOf(members, members.length);
                            // The response is saved both here and in the field before suspending,
                            // because the locals are lost on resume.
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
                    outcome = rCY.qI.y;
                    break logged;
                }
                outcome = new rCY.kg_2.de(e);
            }
            // This log runs only when the insert did not throw. The next check handles the thrown
            // case.
            if (!(outcome instanceof rCY.kg_2.de)) {
                Logger2.INSTANCE.d(AppUtils.unscramble("GCetotiupyRrsahorpo"), AppUtils.unscramble("utrpes (trenesi") + members.length + AppUtils.unscramble(")csss ceu"));
            }
            if (rCY.kg_2.y(outcome) != null) {
                Logger2.INSTANCE.d(AppUtils.unscramble("GCetotiupyRrsahorpo"), AppUtils.unscramble("utrpes (trenesi") + members.length + AppUtils.unscramble(")lfer iua"));
            }
            // This runs after both a saved and a failed insert, but it is skipped for a response
            // that is not a Success.
            Logger2.INSTANCE.d(AppUtils.unscramble("GCetotiupyRrsahorpo"), AppUtils.unscramble("bGzp eciIuaBnceusGstcohtrosf"));
        }
        // A Failure is logged as an error unless its error is a CancellationException.
        if (response instanceof Failure && !(((Failure) response).error instanceof CancellationException)) {
            Logger2.INSTANCE.e(AppUtils.unscramble("GCetotiupyRrsahorpo"), AppUtils.unscramble("bGzp ehGnicroaifeItfBdltuao"));
        }
        // The value from getDataOrNull is not used.
        response.getDataOrNull();
        return returned;
    }
}
