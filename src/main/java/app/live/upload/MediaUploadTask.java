/*
 * Continues an upload once a CheckUpload reply is in hand. It calls the upload view model's
 * putFile with the reply data and channel id. On success it starts a MediaUploadCoroutine for the
 * local media in the view model's scope on the IO dispatcher and finishes without waiting for it.
 * On failure it switches to the main dispatcher and runs UploadFailureReport for the file path,
 * suspending until that finishes. The label is 0 on first entry and 1 on resumption after the
 * failure report.
 */
package app.live.upload;

import app.api.ApiResult;
import com.normetra.app.live.lib_commons.model.CheckUpload;
import com.luck.picture.lib.entity.LocalMedia;
import app.util3.AppUtils;
import androidx.lifecycle.ViewModelKt;
import coroutines.CoroutineLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class MediaUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final UploadViewModel uploadViewModel;
    public final ApiResult<CheckUpload> apiResult;
    public final String channelId;
    public final LocalMedia localMedia;
    public final String filePath;

    public MediaUploadTask(UploadViewModel uploadViewModel, ApiResult<CheckUpload> apiResult, String channelId, LocalMedia localMedia, String filePath, Continuation<? super MediaUploadTask> continuation) {
        super(2, (Continuation) continuation);
        this.uploadViewModel = uploadViewModel;
        this.apiResult = apiResult;
        this.channelId = channelId;
        this.localMedia = localMedia;
        this.filePath = filePath;
    }

    @Override
    public final Continuation<Unit> create(Object doneCallback, Continuation<?> object) {
        return (Continuation<Unit>) (Continuation) new MediaUploadTask(this.uploadViewModel, this.apiResult, this.channelId, this.localMedia, this.filePath, (Continuation) object);
    }

    @Override
    public final Object invoke(Object receipt, Object doOnUser) {
        return ((MediaUploadTask) (Object) create(receipt, (Continuation) doOnUser)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineScope = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                CheckUpload cu = this.apiResult.getData();
                boolean result = false;
                // putFile's boolean alone picks the branch, and the call runs on whatever
                // dispatcher started this task.
                if (this.uploadViewModel.putFile(cu, this.channelId)) {
                    result = true;
                }
                if (!result) {
                    // Set before withContext so that, if it suspends, resumption goes to case 1
                    // and just finishes instead of calling putFile again.
                    this.label = 1;
                    if (BuildersKt.withContext(Dispatchers.getMain(), new UploadFailureReport(this.uploadViewModel, this.filePath, null), this) == coroutineScope) {
                        return coroutineScope;
                    }
                    break;
                }
                // The new coroutine belongs to the view model's scope, not to this task, so it
                // keeps running after this task returns Unit.
                new MediaUploadCoroutine(this.localMedia, this.uploadViewModel).launchIn(ViewModelKt.getViewModelScope(this.uploadViewModel), Dispatchers.getIO());
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
