/*
 * Implements the QChat push settings service on top of the y config read from n.c() and the
 * IQChatInteract plugin. Getters read n.c() directly. Every setter except enable first looks the
 * plugin up and fails with code 2 when it is absent. Otherwise the setter hands the b() result
 * object and a QChatPushConfigParam to updatePushConfig. enable goes to k instead and needs no
 * plugin, and each method that returns a future returns null and reports through b().
 */
package com.netease.nimlib.mixpush.e;

import com.netease.nimlib.biz.e_2;
import com.netease.nimlib.biz.n;
import com.netease.nimlib.dispatch.j;
import com.netease.nimlib.mixpush.k;
import com.netease.nimlib.plugin.interact.IQChatInteract;
import com.netease.nimlib.qchat.model.y;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.mixpush.QChatPushService;
import com.netease.nimlib.sdk.qchat.enums.QChatPushMsgType;
import com.netease.nimlib.sdk.qchat.model.QChatPushConfig;
import com.netease.nimlib.sdk.qchat.param.QChatPushConfigParam;
import com.netease.nimlib.sdk.settings.model.NoDisturbConfig;

import app.util3.AppUtils;

public class b extends j implements QChatPushService {
    @Override
    public InvocationFuture<Void> enable(boolean enable) {
        k.a(enable, b());
        return null;
    }

    @Override
    public boolean isEnable() {
        return n.b();
    }

    @Override
    public boolean isPushConfigExist() {
        y noDisturbConfig = n.c();
        return noDisturbConfig != null && noDisturbConfig.e();
    }

    @Override
    public QChatPushConfig getPushConfig() {
        return n.c();
    }

    @Override
    public InvocationFuture<Void> setPushConfig(QChatPushConfigParam param) {
        IQChatInteract interact = (IQChatInteract) com.netease.nimlib.plugin.interact.b.a().a(IQChatInteract.class);
        // The plugin is checked before the argument, so a missing plugin reports 2 even when param
        // is null.
        if (interact == null) {
            com.netease.nimlib.log.c.b.a.N(AppUtils.unscramble("nuq nip deonecgtecdinal hesp"));
            b().a(2).b();
            return null;
        }
        // A null param is refused with 414 and never reaches the plugin.
        if (param == null) {
            b().a(414).b();
            return null;
        }
        interact.updatePushConfig(b(), param);
        return null;
    }

    @Override
    public QChatPushMsgType getPushMsgType() {
        return n.c().getPushMsgType();
    }

    @Override
    public InvocationFuture<Void> setPushMsgType(QChatPushMsgType pushMsgType) {
        IQChatInteract interact = (IQChatInteract) com.netease.nimlib.plugin.interact.b.a().a(IQChatInteract.class);
        if (interact == null) {
            com.netease.nimlib.log.c.b.a.N(AppUtils.unscramble("nuq nip deonecgtecdinal hesp"));
            b().a(2).b();
            return null;
        }
        // Same order as setPushConfig: plugin first, then the null check, after which the type
        // alone is wrapped in a new param.
        if (pushMsgType == null) {
            b().a(414).b();
            return null;
        }
        QChatPushConfigParam configParam = new QChatPushConfigParam(pushMsgType);
        interact.updatePushConfig(b(), configParam);
        return null;
    }

    @Override
    public boolean isPushShowNoDetail() {
        return n.c().isPushShowNoDetail();
    }

    @Override
    public InvocationFuture<Void> setPushShowNoDetail(boolean push) {
        IQChatInteract interact = (IQChatInteract) com.netease.nimlib.plugin.interact.b.a().a(IQChatInteract.class);
        if (interact == null) {
            com.netease.nimlib.log.c.b.a.N(AppUtils.unscramble("nuq nip deonecgtecdinal hesp"));
            b().a(2).b();
            return null;
        }
        // No null check is needed here because push is a primitive boolean.
        QChatPushConfigParam configParam = new QChatPushConfigParam(push);
        interact.updatePushConfig(b(), configParam);
        return null;
    }

    @Override
    public NoDisturbConfig getPushNoDisturbConfig() {
        y qChatPushConfig = n.c();
        // A fresh e_2 is built on each call from the QChat config's no-disturb fields, plus the
        // same e() flag that isPushConfigExist tests, so edits to the returned object do not reach
        // n.c().
        e_2 noDisturbConfig = new e_2();
        noDisturbConfig.setOpen(qChatPushConfig.isNoDisturbOpen());
        noDisturbConfig.setStartTime(qChatPushConfig.getStartTimeString());
        noDisturbConfig.setStopTime(qChatPushConfig.getStopTimeString());
        noDisturbConfig.a(qChatPushConfig.e());
        return noDisturbConfig;
    }

    @Override
    public InvocationFuture<Void> setPushNoDisturbConfig(boolean needPush, String startTime, String endTime) {
        IQChatInteract interact = (IQChatInteract) com.netease.nimlib.plugin.interact.b.a().a(IQChatInteract.class);
        if (interact == null) {
            com.netease.nimlib.log.c.b.a.N(AppUtils.unscramble("nuq nip deonecgtecdinal hesp"));
            b().a(2).b();
            return null;
        }
        // Boxing needPush selects the constructor taking a Boolean and the two time strings.
        QChatPushConfigParam configParam = new QChatPushConfigParam(Boolean.valueOf(needPush), startTime, endTime);
        interact.updatePushConfig(b(), configParam);
        return null;
    }
}
