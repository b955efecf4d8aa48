package app.home.live.ui.media.avatar;

import com.normetra.app.live.lib_commons.model.UserInfo;

import app.data.UserInfoRepository;
import graphics.ContactRequest;
import app.util3.AppUtils;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rHG.kO;

import rQa.pw_2;

import rY1.fg;

import rYo.Ge_2;
import rYo.O5_2;
import rYo.asE;
import rYo.dR_2;

/**
 * Three-state coroutine. Label 0 loads userInfo for userId only if it is still null, and label 1
 * stores a result that arrived after a suspension. Both paths then run AvatarLoadCoroutine in
 * another context, and label 2 ends after that call resumes.
 */
public final class UserInfoCoroutine extends kO implements pw_2 {
    public AvatarActivity avatarActivity;
    public final AvatarActivity avatarActivity2;
    public final ContactRequest contactRequest;
    public int label;

    public UserInfoCoroutine(AvatarActivity avatarActivity, ContactRequest contactRequest, aZ_2<? super UserInfoCoroutine> continuation) {
        super(2, (aZ_2) continuation);
        this.avatarActivity2 = avatarActivity;
        this.contactRequest = contactRequest;
    }

    @Override
    public final aZ_2<qI> create(Object obj, aZ_2<?> continuation) {
        return (aZ_2<qI>) (aZ_2) new UserInfoCoroutine(this.avatarActivity2, this.contactRequest, (aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserInfoCoroutine) (Object) create((Ge_2) obj, (aZ_2) obj2)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = rFr.aB.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state == 1) {
                // This field carries the activity across the first suspension. It is cleared
                // before the second, so the suspended frame no longer holds it.
                AvatarActivity avatarActivity = this.avatarActivity;
                jp.y(obj);
                avatarActivity.userInfo = (UserInfo) obj;
            } else if (state != 2) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            } else {
                jp.y(obj);
                return qI.y;
            }
        } else {
            jp.y(obj);
            // The user info is only loaded when it is not known yet
            if (this.avatarActivity2.userInfo == null) {

                UserInfoRepository instance = UserInfoRepository.instance;

                String nonEmptyUid2 = this.avatarActivity2.userId;

                this.avatarActivity = this.avatarActivity2;
                this.label = 1;

                Object result = UserInfoRepository.loadUserInfo(instance, nonEmptyUid2, this);

                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                // Direct-return path; state 1 stores the same value after a resume.
                this.avatarActivity2.userInfo = (UserInfo) result;
            }
        }

        fg dispatcher = O5_2.y;

        asE context = r1C.qI.y;


        AvatarLoadCoroutine loadCoroutine = new AvatarLoadCoroutine(this.avatarActivity2, this.contactRequest, null);

        this.avatarActivity = null;
        // The label is set before the switch, so a resume returns without loading the avatar
        // again.
        this.label = 2;

        if (dR_2.eI(context, loadCoroutine, this) == coroutineSuspended) {
            return coroutineSuspended;
        }
        return qI.y;
    }
}
