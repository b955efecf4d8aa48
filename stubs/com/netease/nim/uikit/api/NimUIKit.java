package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.ImServer;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Stand-in for the IM SDK's UI kit entry point (the UI kit is not served, and no IM service runs
 * here): it keeps what the app registers in NimUIKitImpl. Login goes to ImServer, the IM service in
 * memory, which takes any account that comes with a token (the app's backend gives the token): the
 * account is set and the callback told; an account or token that is missing is refused
 * ({@link #CODE_UNREACHABLE}).
 */
public final class NimUIKit {
    /** The failure code of a request that could not reach the service (the stand-in's own). */
    public static final int CODE_UNREACHABLE = -1;

    private NimUIKit() {
    }

    public static void init(Context context, UIKitOptions options) {
        NimUIKitImpl.init(context, options);
    }

    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        final RequestCallback<LoginInfo>[] pending = new RequestCallback[] {callback};
        AbortableFuture<LoginInfo> future = new AbortableFuture<LoginInfo>() {
            @Override
            public boolean abort() {
                boolean waiting = pending[0] != null;
                pending[0] = null;
                return waiting;
            }

            @Override
            public void setCallback(RequestCallback<LoginInfo> value) {
                pending[0] = value;
            }
        };
        boolean given = ImServer.login(loginInfo);
        if (given) {
            NimUIKitImpl.setAccount(loginInfo.getAccount());
        }
        if (pending[0] != null) {
            if (given) {
                pending[0].onSuccess(loginInfo);
            } else {
                pending[0].onFailed(CODE_UNREACHABLE);
            }
        }
        return future;
    }

    public static void logout() {
        ImServer.logout();
        NimUIKitImpl.setAccount(null);
    }

    public static String getAccount() {
        return NimUIKitImpl.getAccount();
    }

    public static void setAccount(String account) {
        NimUIKitImpl.setAccount(account);
    }

    public static void setRecentCustomization(RecentCustomization customization) {
        NimUIKitImpl.setRecentCustomization(customization);
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        NimUIKitImpl.setCustomPushContentProvider(provider);
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<?> viewHolder) {
        NimUIKitImpl.registerMsgItemViewHolder(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<?> viewHolder) {
        NimUIKitImpl.registerTipMsgViewHolder(viewHolder);
    }
}
