/*
 * Coroutine that checks a picked file and starts its upload. A null or empty path dismisses and
 * resets the host dialog. A file below the size limit is passed to UploadDialog.startUpload, and a
 * separate app.upload2.FileUploadTask is launched on the IO dispatcher in the owner's lifecycle
 * scope with the host's statusLiveData. A larger file instead runs UploadSizeNoticeTask on the
 * main dispatcher, which is the only suspension point and resumes at label 1.
 */
package app.dranotix;

import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.lib_commons.model.web.UploadStatus;
import com.luck.picture.lib.entity.LocalMedia;

import app.util3.AppUtils;
import app.util3.Logger2;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class FileUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UploadDialog host;
    public final LocalMedia media;
    /**
     * May be null or empty, and both are handled in case 0.
     */
    public final String filePath;
    public int label;

    public FileUploadTask(UploadDialog dialog, LocalMedia media, String filePath, Continuation completion) {
        super(2, completion);
        this.filePath = filePath;
        this.host = dialog;
        this.media = media;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FileUploadTask(this.host, this.media, this.filePath, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FileUploadTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        long size;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                String filePath = this.filePath;
                UploadDialog host = this.host;
                if (filePath != null && filePath.length() != 0) {
                    File file = new File(filePath);
                    // File.length returns 0 for a path that does not exist, so a missing file
                    // counts as small and takes the upload branch.
                    size = file.length();
                    // Files under 20 MB are uploaded; larger ones only get a notice
                    if (size < 20971520L) {
                        // Any exception from startUpload or from launching the upload is logged
                        // and swallowed. The task still returns normally and the dialog stays
                        // open.
                        try {
                            UploadDialog.startUpload(host, filePath, this.media);
                            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(host.owner);
                            androidx.lifecycle.MutableLiveData<UploadStatus> statusLiveData = host.statusLiveData;
                            // launch does not wait, so this coroutine returns at once while the
                            // upload runs in the lifecycle scope, which is cancelled when the
                            // owner's lifecycle is destroyed.
                            BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new app.upload2.FileUploadTask(file, statusLiveData, null));
                        } catch (Exception e) {
                            Logger2 logger = Logger2.instance;
                            String tag = AppUtils.unscramble("UdarrMolanpieCololdte");
                            LiveEventHandler.appendAndLogError("fodtaraeaootSlrvUrAdspMert  n:", new StringBuilder(), e, logger, tag);
                        }

                        return Unit.INSTANCE;
                    }

                    // The notice block dismisses and resets the host itself, so nothing more is
                    // done here after it resumes.
                    UploadSizeNoticeTask notice = new UploadSizeNoticeTask(size, host, null);
                    this.label = 1;
                    if (BuildersKt.withContext(Dispatchers.getMain(), notice, this) == suspended) {
                        return suspended;
                    }

                    return Unit.INSTANCE;
                }

                // Only a null or empty path reaches this point.
                host.getDialog().dismiss();
                host.reset();
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        return Unit.INSTANCE;
    }
}
