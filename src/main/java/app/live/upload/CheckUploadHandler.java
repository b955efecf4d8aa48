/*
 * Acts on a check-upload response. It asks the view model to put the file under key, and on
 * success compresses and uploads the media with tag. If putFile returns false, it switches to the
 * main dispatcher and awaits ReportEvent, which shows an error and logs the type and size.
 */
package app.live.upload;

import com.normetra.app.live.lib_commons.model.CheckUpload;
import com.luck.picture.lib.entity.LocalMedia;
import app.api.ApiResult;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class CheckUploadHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UploadViewModel handler;
    public final ApiResult<CheckUpload> response;
    public final String key;
    public final LocalMedia media;
    public final String tag;
    public final String type;
    /**
     * File size, passed on only to ReportEvent for the failure event.
     */
    public final long size;
    /**
     * 0 on the first run, 1 once the ReportEvent switch has suspended.
     */
    public int state;

    public CheckUploadHandler(long j,UploadViewModel uploadViewModel, ApiResult apiResult, LocalMedia localMedia, String str, String str2,  String str3,Continuation continuation) {
        super(2, continuation);
        this.handler=uploadViewModel;
        this.response = apiResult;
        this.key=str;
        this.media=localMedia;
        this.tag = str2;
        this.type=str3;
        this.size=j;
    }

    /**
     * Copies every field into a new instance so each launch starts at state 0; the argument order
     * matches the constructor, with size first.
     */
    @Override
    public final Continuation<Unit> create(
            Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckUploadHandler(this.size, this.handler, this.response, this.media, this.key, this.tag, this.type, continuation);
    }

    @Override

    public final Object invoke(Object obj, Object obj2) {
        return ((CheckUploadHandler) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        // State 1 means ReportEvent has finished, so only a failed resume value is checked before
        // the job ends.
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            CheckUpload model = response.getData();
            // putFile's result picks the path: true starts compression and upload in this same
            // pass, false reports the failure.
            if (this.handler.putFile(model, key)) {
                this.handler.compressAndUpload(media, tag);
            } else {
                DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
                MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                ReportEvent reportEvent = new ReportEvent(this.handler,this.type,this.size, null);
                // state is set before withContext so that a suspended switch resumes in the
                // state-1 branch.
                this.state = 1;
                if (BuildersKt.withContext(mainDispatcher, reportEvent, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
