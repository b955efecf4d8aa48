package app.live.upload;

import app.banner.BannerRepository;

import com.normetra.app.live.lib_commons.model.VideoUploadStatus;

/**
 * ViewModel that only holds uploadStatus, a BannerRepository built with 0.
 */
public final class VideoUploadViewModel extends androidx.lifecycle.ViewModel {
    public final BannerRepository<VideoUploadStatus> uploadStatus = new BannerRepository<>(0);

    public VideoUploadViewModel() {
    }
}
