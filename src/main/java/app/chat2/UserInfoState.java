/*
 * View model over user info that holds a remark string, the shared session registry instance and a
 * static sequence counter shared by all instances.
 */
package app.chat2;

import app.base.BaseViewModel;

import app.live.session.SessionRegistry;

import com.normetra.app.live.lib_commons.model.UserInfo;

public final class UserInfoState extends BaseViewModel<UserInfo> {
    public String remark;
    public final SessionRegistry status;
    public static int sequence;

    public UserInfoState(){
        super();
        this.status = SessionRegistry.INSTANCE;
    }
}
