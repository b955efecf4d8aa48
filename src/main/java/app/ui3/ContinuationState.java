/*
 * Continuation frame for UserRoomFragment.uploadUserInfo that holds its resume label, last result
 * and saved locals. On resumption, invokeSuspend stores the result and re-enters uploadUserInfo,
 * passing this frame as the continuation.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.UserRoomFragment;

import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public UserInfo user;
    public Object result;
    public int label;
    public UserRoomFragment owner;
    public final UserRoomFragment viewModel;

    public ContinuationState(UserRoomFragment userRoomFragment, Continuation continuation) {
        super(continuation);
        this.viewModel = userRoomFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the lower bits, so label 1 becomes 0x80000001. The user
        // argument below is null.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.uploadUserInfo(null, this);
    }
}
