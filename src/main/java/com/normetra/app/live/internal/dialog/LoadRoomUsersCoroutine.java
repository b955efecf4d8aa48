/*
 * Fetches a recommended live list for a DailyTaskDialog and opens a live room from it. The
 * getRecommendLiveList call is the single suspension point: label 0 starts the request and label 1
 * resumes with its result. On success with a non-empty list, it opens the first user's room,
 * passes every uid along and dismisses the dialog. A null or empty list shows a short toast. A
 * failed result or a thrown exception leaves the dialog open and simply returns.
 */
package com.normetra.app.live.internal.dialog;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.UserInfo;

import java.util.ArrayList;
import java.util.Collection;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import app.chat.compose.ChatUtils;
import app.live.api.UserApi2;
import app.live.audit2.LiveConfig;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;
import app.util3.ToastUtils;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadRoomUsersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the request and 1 while awaiting it. Any other value is rejected.
     */
    public int label;
    public final DailyTaskDialog dataSource;

    public LoadRoomUsersCoroutine(DailyTaskDialog dailyTaskDialog, Continuation<? super LoadRoomUsersCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dataSource = dailyTaskDialog;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadRoomUsersCoroutine(this.dataSource, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadRoomUsersCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Collection collection;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        try {
            if (i != 0) {
                ResultKt.throwOnFailure(obj);
            } else {
                UserApi2 userApi2 = RemoteServiceFactory.getService(UserApi2.class, true, true);
                // Set before the call, so a suspended resume goes straight to reading the result.
                this.label = 1;
                obj = userApi2.getRecommendLiveList(FormBodyHolder.getEmptyFormBody(), this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            ApiResult apiResult = (ApiResult) obj;
            // A failed response is dropped silently: no toast is shown and the dialog stays open.
            if (!apiResult.isSuccess()) {
                return Unit.INSTANCE;
            }
            collection = (Collection) apiResult.getData();
            if (collection != null && !collection.isEmpty()) {
                // The first entry is the room that opens.
                UserInfo userInfo = (UserInfo) ((ArrayList) apiResult.getData()).get(0);
                Iterable list = (Iterable) apiResult.getData();
                // Collects each user's uid in list order. For example, users with uids a, b and c
                // give [a, b, c], which is passed to openLiveRoom along with the first user.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (UserInfo userInfo2 : (Iterable<UserInfo>) list) {
                    arrayList.add(userInfo2.getUid());
                }
                LiveConfig.LiveConfigHelper.openLiveRoom(ChatUtils.getJointService(LiveConfig.class), this.dataSource.activity, userInfo, AppUtils.unscramble("fd_risaky_mlaot"), userInfo.getRoomType(), arrayList, 0, null, null, null, 480);
                // Dismissed only after the room has been asked to open.
                this.dataSource.dismiss();
                return Unit.INSTANCE;
            }
            // A null or empty list keeps the dialog open and tells the user with a short toast.
            ToastUtils.showShort(this.dataSource.getContext().getString(R.string.scs));
            return Unit.INSTANCE;
        } catch (Exception e) {
            e.printStackTrace();
            return Unit.INSTANCE;
        }
    }
}
