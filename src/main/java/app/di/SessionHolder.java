/*
 * Holds a function that supplies a token string and a session object that can be replaced at any
 * time. The session field is volatile, so a newly set session is visible to other threads.
 */
package app.di;

import kotlin.jvm.functions.Function0;

/**
 * 会话管理器
 */
public final class SessionHolder {

    public final Function0<String> callback;

    /** 保存的会话对象 */
    public volatile ScopeWrapper session;

    /**
     * 构造函数
     */
    public SessionHolder(Function0<String> token) {
        this.callback      = token;
    }
}
