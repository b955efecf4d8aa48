/*
 * Saved state for LoginFlow.onUserInfoLoaded across suspensions. The context, user info, flag and
 * flow fields keep its locals, and result holds the value it resumes with.
 */
package app.live.room;

import androidx.appcompat.app.AppCompatActivity;

import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of {@link LoginFlow#onUserInfoLoaded}.
 */
public final class UserInfoContinuation extends ContinuationImpl {
    public AppCompatActivity savedContext;
    public UserInfo savedUserInfo;
    public boolean savedFlag;
    public LoginFlow savedFlow;
    public Object result;
    public final LoginFlow outer1;
    public int resultFlags;

    public UserInfoContinuation(LoginFlow loginFlow, Continuation<? super UserInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.outer1 = loginFlow;
    }

    @Override
    public final Object invokeSuspend(Object resultSet) {
        result = resultSet;
        // The top bit of resultFlags marks a resumption, so onUserInfoLoaded is entered again with
        // null and false arguments and takes its state from this object.
        resultFlags |= Integer.MIN_VALUE;
        return LoginFlow.onUserInfoLoaded(this.outer1, null, false, null, this);
    }
}
