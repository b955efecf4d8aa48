/*
 * Submits a form of user data and handles the response, written as a two-state coroutine. The
 * first pass builds the form and calls ApiService.postForm with label set to 1; if that suspends,
 * the resumed pass receives the result. Both passes handle it the same way. On success, the
 * returned user info is saved, a per-user flag is set to false, and the dialog is dismissed. An
 * unsuccessful result or any exception is shown as a short toast, and the dialog stays open.
 */
package com.normetra.app.live.internal.dialog;

import com.normetra.app.live.lib_commons.model.UserData;
import com.normetra.app.live.lib_commons.model.UserInfo;

import okhttp3.FormBody;

import app.api.ApiResult;
import app.base.LayoutDirDialog;
import app.data.UserSession;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.network3.RemoteServiceFactory;
import app.live.api.ApiService;
import app.storage.KvStore;
import app.util3.AppUtils;
import app.util3.ToastUtils;

public final class SubmitUserInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Dismissed only after a successful response.
     */
    public final LayoutDirDialog dialog;
    /**
     * Built into the request body in the first pass; create hands the same builder and dialog to
     * the new instance.
     */
    public final FormBody.Builder builder;
    /**
     * 0 before the request, 1 when resumed with its result.
     */
    public int label;

    public SubmitUserInfoCoroutine(FormBody.Builder builder, LayoutDirDialog dialog, Continuation<? super SubmitUserInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SubmitUserInfoCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SubmitUserInfoCoroutine(this.builder, this.dialog, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        String msg;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            try {
                // This runs inside the try, so a failed request delivered as the resume value
                // becomes a toast instead of escaping the coroutine.
                ResultKt.throwOnFailure($result);
                ApiResult apiResult = (ApiResult) $result;
                if (apiResult.isSuccess()) {
                    UserInfo userInfo = ((UserData) apiResult.getData()).getUserInfo();
                    if (userInfo != null) {
                        UserSession.INSTANCE.getClass();
                        UserSession.saveUserInfo(userInfo);
                    }

                    UserSession.INSTANCE.getClass();
                    KvStore.instance.getClass();
                    // The key is a fixed prefix plus the saved uid, read after saveUserInfo has
                    // run, so each account gets its own flag: for uid 42 the key ends in 42.
                    KvStore.putBoolean2(AppUtils.unscramble("kn__o_o_riuaystdehdgocan_rhlicweo") + UserSession.getSavedUid(), false);
                    this.dialog.dismiss();
                } else {
                    // The server's message is shown and the dialog is left open.
                    ToastUtils.showShort(apiResult.getMsg());
                }
            } catch (Exception e) {
                Lazy lazy = ToastUtils.mainLooperLazy;
                msg = e.getMessage();
                // A null exception message falls back to the unscrambled default before it is
                // shown.
                if (msg == null) {
                    msg = AppUtils.unscramble("");
                }
                ToastUtils.showShort(msg);
            }
        } else {
            // This runs outside the try, so a failure passed to the first pass is rethrown to the
            // caller instead of being toasted.
            ResultKt.throwOnFailure($result);

            try {
                ApiService apiService = RemoteServiceFactory.getService(ApiService.class, true, true);
                FormBody formBody = this.builder.build();
                // Set before the call, so a suspended request resumes into the label 1 branch.
                this.label = 1;
                $result = apiService.postForm(formBody, this);
                // The request suspended; invokeSuspend runs again with the response.
                if ($result == coroutineSingletons) {
                    return coroutineSingletons;
                }

                // The request finished without suspending, so its result is handled here directly.
                ApiResult apiResult = (ApiResult) $result;
                if (apiResult.isSuccess()) {
                    UserInfo userInfo = ((UserData) apiResult.getData()).getUserInfo();
                    if (userInfo != null) {
                        UserSession.INSTANCE.getClass();
                        UserSession.saveUserInfo(userInfo);
                    }

                    UserSession.INSTANCE.getClass();
                    KvStore.instance.getClass();
                    KvStore.putBoolean2(AppUtils.unscramble("kn__o_o_riuaystdehdgocan_rhlicweo") + UserSession.getSavedUid(), false);
                    this.dialog.dismiss();
                } else {
                    ToastUtils.showShort(apiResult.getMsg());
                }
            } catch (Exception e) {
                Lazy lazy2 = ToastUtils.mainLooperLazy;
                msg = e.getMessage();
                if (msg == null) {
                    msg = AppUtils.unscramble("");
                }
                ToastUtils.showShort(msg);
            }
        }
        return Unit.INSTANCE;
    }
}
