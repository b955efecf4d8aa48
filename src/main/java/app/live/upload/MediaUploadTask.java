package app.live.upload;

import app.api.ApiResult;
import com.normetra.app.live.lib_commons.model.CheckUpload;
import com.luck.picture.lib.entity.LocalMedia;
import app.util3.AppUtils;

/**
 * Uploads the file described by the check result. On failure it runs UploadFailureReport and waits
 * for it; on success it passes the work to MediaUploadCoroutine.
 */
public final class MediaUploadTask extends rHG.kO implements rQa.pw_2 {
    /**
     * Resume state: 0 before the failure report and 1 after it resumes. Any other value throws.
     */
    public int label;
    public final UploadViewModel uploadViewModel;
    public final ApiResult<CheckUpload> apiResult;
    public final String channelId;
    public final LocalMedia localMedia;
    public final String filePath;

    public MediaUploadTask(UploadViewModel uploadViewModel, ApiResult<CheckUpload> apiResult, String channelId, LocalMedia localMedia, String filePath, rEv.aZ_2<? super MediaUploadTask> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.uploadViewModel = uploadViewModel;
        this.apiResult = apiResult;
        this.channelId = channelId;
        this.localMedia = localMedia;
        this.filePath = filePath;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object doneCallback, rEv.aZ_2<?> object) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new MediaUploadTask(this.uploadViewModel, this.apiResult, this.channelId, this.localMedia, this.filePath, (rEv.aZ_2) object);
    }

    @Override
    public final Object invoke(Object receipt, Object doOnUser) {
        return ((MediaUploadTask) (Object) create(receipt, (rEv.aZ_2) doOnUser)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        rFr.aB coroutineScope = rFr.aB.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                rCY.jp.y($result);
                CheckUpload cu = this.apiResult.getData();
                boolean result = false;
                // putFile returns synchronously, so no state is saved before it. Only the failure
                // path can suspend.
                if (UploadViewModel.putFile(this.uploadViewModel, cu, this.channelId)) {
                    result = true;
                }
                if (!result) {
                    this.label = 1;
                    // Label is set to 1 first, so a suspended run resumes in case 1 instead of
                    // repeating the upload.
                    if (rYo.dR_2.eI(r1C.qI.y, new UploadFailureReport(this.uploadViewModel, this.filePath, null), this) == coroutineScope) {
                        return coroutineScope;
                    }
                    break;
                }
                // The returned value is not examined, and this task completes right after.
                rYo.dR_2.bD(androidx.lifecycle.TI_2.y(this.uploadViewModel), rYo.O5_2.bD, null, new MediaUploadCoroutine(this.localMedia, this.uploadViewModel, null), 2);
                break;
            case 1:
                rCY.jp.y($result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return rCY.qI.y;
    }
}
