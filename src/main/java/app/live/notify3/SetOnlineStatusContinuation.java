package app.live.notify3;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.diagnostics.LiveEventHandler;

import java.util.Iterator;

import rCY.qI;

import rYo.Ge_2;

import userdata.GameType;
import app.data.UserInfoRepository;

import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * Looks up the user, writes the online flag, enriches the record, then notifies repository
 * listeners. An unknown user ends the work early with no listener called.
 */
public final class SetOnlineStatusContinuation
    extends rHG.kO
    implements rQa.pw_2 {
    public final String userId;
    public final boolean online;
    public UserInfo userInfo;
    public int state;

    public SetOnlineStatusContinuation(String str, boolean z, rEv.aZ_2<? super SetOnlineStatusContinuation> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.userId = str;
        this.online = z;
    }

    @Override
    public final rEv.aZ_2<qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<qI>) (rEv.aZ_2) new SetOnlineStatusContinuation(this.userId, this.online, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetOnlineStatusContinuation) (Object) this.create((Ge_2) p1, (rEv.aZ_2) p2)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e";
        Object coroutineSuspended = rFr.aB.COROUTINE_SUSPENDED;
        UserInfoRepository userInfoRepository;
        UserInfo userInfo;
        updated:
        {
            // State 0 starts the lookup, and state 1 resumes after findUserInfo. State 2 resumes
            // after enrichUserInfo and jumps straight to notification. Any other state throws.
            switch (this.state) {
                case 0:
                    rCY.jp.y(obj);
                    userInfoRepository = UserInfoRepository.instance;
                    // The state must be advanced before the call, so that resuming after a
                    // suspended lookup lands in case 1.
                    this.state = 1;
                    obj = userInfoRepository.findUserInfo(this.userId, this);
                    if (obj == coroutineSuspended) return coroutineSuspended;
                    break;
                case 1:
                    rCY.jp.y(obj);
                    break;
                case 2:
                    userInfo = this.userInfo;
                    rCY.jp.y(obj);
                    break updated;
                default:
                    str = AppUtils.unscramble(str);
                    throw new IllegalStateException(str);
            }

            UserInfo userInfoM = (UserInfo) obj;
            // No user found: nothing is written and no listener runs.
            if (userInfoM == null) {
                return qI.y;
            }

            // The boolean is turned into a string through unscramble before being stored with
            // setOnline.
            String str2 = AppUtils.unscramble(this.online ? "1" : "0");

            userInfoM.setOnline(str2);
            userInfoRepository = UserInfoRepository.instance;

            // The user is kept in a field because case 2 reads it back after enrichUserInfo
            // suspends.
            this.userInfo = userInfoM;
            this.state = 2;

            if (userInfoRepository.enrichUserInfo(userInfoM, this) == coroutineSuspended) return coroutineSuspended;

            userInfo = userInfoM;
        }

        // Listeners are read from the static list at notification time, so a listener added during
        // the suspension is also called.
        UserInfoRepository.instance.getClass();

        // Notify the listeners of the updated user; stops at the first failing one
        Iterator iterator = UserInfoRepository.listeners.iterator();
        while (iterator.hasNext()) {
            try {
                ((GameType) iterator.next()).onUserInfoUpdated(userInfo);
            } catch (Exception e) {
                Logger2 rLog = Logger2.Logger;
                String rTag = "xolgs-h";
                String iTag = AppUtils.unscramble(rTag);
                String ex = "dcyarqrre-th Fru ircEoeos";
                StringBuilder promptTemplate = new StringBuilder();
                LiveEventHandler.appendAndLogError(ex, promptTemplate, e, rLog, iTag);
                break;
            }
        }
        return qI.y;
    }
}
