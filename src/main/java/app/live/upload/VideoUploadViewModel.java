package app.live.upload;

import app.flowops.FlowSeed;

import com.normetra.app.live.lib_commons.model.VideoUploadStatus;

/**
 * ViewModel that only holds uploadStatus, a FlowSeed built with 0.
 */
public final class VideoUploadViewModel extends androidx.lifecycle.ViewModel {
    public final FlowSeed<VideoUploadStatus> uploadStatus = new FlowSeed<>(0);

    public VideoUploadViewModel() {
    }
}
