package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the IM SDK UI kit's state (the UI kit is not served): it holds what the app
 * registers in the kit (options, account, customizations, and the message view holder of each
 * attachment class) and hands back the options, account, customizations and a message's view holder.
 */
public final class NimUIKitImpl {
    private static Context context;
    private static UIKitOptions options = new UIKitOptions();
    private static String account;
    private static RecentCustomization recentCustomization;
    private static CustomPushContentProvider customPushContentProvider;
    private static final Map<Class<? extends MsgAttachment>, Class<?>> viewHolders = new LinkedHashMap<>();
    private static Class<?> tipViewHolder;

    private NimUIKitImpl() {
    }

    public static void init(Context appContext, UIKitOptions uiKitOptions) {
        context = appContext.getApplicationContext();
        options = uiKitOptions != null ? uiKitOptions : new UIKitOptions();
    }

    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String value) {
        account = value;
    }

    public static RecentCustomization getRecentCustomization() {
        return recentCustomization;
    }

    public static void setRecentCustomization(RecentCustomization value) {
        recentCustomization = value;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider value) {
        customPushContentProvider = value;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<?> viewHolder) {
        synchronized (viewHolders) {
            viewHolders.put(attach, viewHolder);
        }
    }

    public static void registerTipMsgViewHolder(Class<?> viewHolder) {
        tipViewHolder = viewHolder;
    }

    /**
     * The view holder class of a message: the tip holder for a tip, the one registered for its
     * attachment's class (or the nearest class or interface above it that has one), else the text
     * holder.
     */
    public static Class<?> getViewHolder(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.tip && tipViewHolder != null) {
            return tipViewHolder;
        }
        MsgAttachment attachment = message.getAttachment();
        synchronized (viewHolders) {
            java.util.ArrayDeque<Class<?>> classes = new java.util.ArrayDeque<>();
            if (attachment != null) classes.add(attachment.getClass());
            while (!classes.isEmpty()) {
                Class<?> type = classes.poll();
                Class<?> holder = viewHolders.get(type);
                if (holder != null) return holder;
                if (type.getSuperclass() != null) classes.add(type.getSuperclass());
                classes.addAll(java.util.Arrays.asList(type.getInterfaces()));
            }
        }
        return MsgViewHolderText.class;
    }
}
