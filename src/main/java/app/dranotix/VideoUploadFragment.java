package app.dranotix;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.luck.picture.lib.entity.LocalMedia;
import com.normetra.app.live.lib_commons.model.ContentAttach;
import com.normetra.app.live.lib_commons.model.ContentData;

import java.util.List;

import app.dialog6.qI;
import app.events5.EventBus;
import app.live.dispatch.CallbackTask;
import app.live.upload.ContentViewModel;
import app.live.upload.UploadViewModel;
import app.pay.PayPageLauncher;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The video upload flow that ProfileDialog extends: pickMedia opens the video picker
 * (MediaPickCallback checks the pick and opens PreviewActivity), startUpload sends the confirmed
 * video through UploadViewModel, and the listener gets the uploaded attachment or a failure.
 */
public class VideoUploadFragment {

    /** Told once per pick: success with the uploaded attachment, or failure/cancel with null. */
    public interface AttachResultListener {
        void onResult(boolean success, ContentAttach attach);
    }

    /** The running upload: started (again) by CallbackTask kind 6; starting a started job does nothing. */
    public static final class UploadSession {
        public final Job uploader;

        public UploadSession(Job uploader) {
            this.uploader = uploader;
        }
    }

    public final View view;
    public final LifecycleOwner owner;
    /** The activity the flow runs in (LiveRoomBridge hands it); the view models are scoped to it. */
    public final FragmentActivity fragment;
    public final FragmentActivity host;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** False while an upload runs. */
    public boolean isIdle = true;
    public Dialog progressDialog;
    public Dialog loadingDialog;
    public ContentViewModel uploader;
    public UploadViewModel uploadViewModel;
    public LocalMedia selectedMedia;
    public UploadSession uploadSession;
    public AttachResultListener listener;
    /** Accepted video length in seconds, both ends inclusive (the values of MediaPickCallback's example). */
    public int minVideoSeconds = 5;
    public int maxVideoSeconds = 60;
    /** The source page sent with the upload. */
    public String uploadTag;
    /** How many items the picker lets the user choose (LiveRoomBridge's upload dialog allows 3). */
    public int maxCount = 1;

    public VideoUploadFragment(View view, LifecycleOwner owner) {
        this.view = view;
        this.owner = owner;
        this.fragment = (FragmentActivity) owner;
        this.host = this.fragment;
    }

    /** Success goes to dispatchAttachment, an upload error (UploadViewModel.showUploadError sets mediaType) to onUploadFailed. */
    public void observeViewModel() {
        uploadViewModel.getVideoData().observe(owner, this::dispatchAttachment);
        uploadViewModel.getMediaType().observe(owner, type -> {
            if (!isIdle) {
                onUploadFailed();
            }
        });
    }

    public void registerListeners() {
        EventBus.registerIfAnnotated(this);
    }

    public void pickMedia(AttachResultListener listener) {
        this.listener = listener;
        if (loadingDialog == null) {
            loadingDialog = PayPageLauncher.createLoadingDialog(host, false);
        }
        loadingDialog.show();
        qI.Request request = new qI(host).bD(2);
        request.y.maxSelectNum = maxCount;
        request.ab(new MediaPickCallback(this));
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** Uploads the picked video; the job is started by CallbackTask kind 6 on the main thread. */
    public void startUpload() {
        hideLoading();
        final LocalMedia media = selectedMedia;
        if (media == null) {
            notifyResult(true);
            return;
        }
        isIdle = false;
        if (progressDialog != null) {
            progressDialog.show();
        }
        Job job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getMain(),
                CoroutineStart.LAZY, (scope, continuation) -> {
                    uploadViewModel.compressAndUpload(media, uploadTag);
                    return Unit.INSTANCE;
                });
        uploadSession = new UploadSession(job);
        handler.post(new CallbackTask(this, 6));
    }

    public void onUploadFailed() {
        notifyResult(true);
    }

    /** Hands the first attachment of the uploaded content to the listener. */
    public void dispatchAttachment(ContentData data) {
        isIdle = true;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        List<ContentAttach> attachments = data == null ? null : data.getAttachment();
        ContentAttach attach = attachments == null || attachments.isEmpty() ? null : attachments.get(0);
        AttachResultListener l = listener;
        listener = null;
        if (l != null) {
            l.onResult(true, attach);
        }
    }

    /** failed: the pick was refused or the upload failed; otherwise it was cancelled. Either way nothing was uploaded. */
    public void notifyResult(boolean failed) {
        isIdle = true;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        AttachResultListener l = listener;
        listener = null;
        if (l != null) {
            l.onResult(false, null);
        }
    }

    public void detach() {
        EventBus.unregister(this);
        listener = null;
        UploadSession session = uploadSession;
        if (session != null) {
            session.uploader.cancel((java.util.concurrent.CancellationException) null);
        }
        uploadSession = null;
        isIdle = true;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        hideLoading();
    }
}
