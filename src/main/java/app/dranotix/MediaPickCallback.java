/*
 * Handles the result of picking a video for VideoUploadFragment. onCancel clears the selection,
 * writes an analytics event and reports notifyResult(false). onSuccess checks the first picked
 * item against the fragment's duration bounds. It then either stores the item and opens a one-item
 * preview, or shows a toast and reports notifyResult(true). Either way it writes an event with the
 * outcome.
 */
package app.dranotix;

import androidx.fragment.app.FragmentActivity;

import app.analytics2.EventBuilder;
import app.home.live.ui.pages.profile.PreviewActivity;
import app.live.dispatch.RoomUtils;
import app.live.upload.UploadViewModel;
import app.log.Logs;
import app.logging.LogOutlines;
import callbacks.LoadCallback;
import app.storage.KvStore;
import app.share.util.Formatter;
import app.upload2.StatusViewUtils;
import app.util3.Logger2;
import app.util3.StringCodec;
import app.util3.ToastUtils;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.PreviewMediaData;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class MediaPickCallback implements LoadCallback {
    public final VideoUploadFragment owner;

    public MediaPickCallback(VideoUploadFragment videoUploadFragment) {
        this.owner = videoUploadFragment;
    }

    @Override
    public final void onStart() {
        Logger2.instance.d(StringCodec.decode("ddlol-UCliaoenqdVroptroe"), StringCodec.decode("onepleylarOGn"));
    }

    @Override
    public final void onCancel() {
        VideoUploadFragment videoUploadFragment = this.owner;
        videoUploadFragment.hideLoading();
        Logger2.instance.d(StringCodec.decode("ddlol-UCliaoenqdVroptroe"), StringCodec.decode("ocaCnlne"));
        // Clearing selectedMedia keeps DeleteCachedFileJob from acting on a file from an earlier
        // pick.
        videoUploadFragment.selectedMedia = null;
        EventBuilder eventBuilder = new EventBuilder(StringCodec.decode("udeaovol_dpi"));
        eventBuilder.putParamIfNotEmpty(StringCodec.decode("type"), StringCodec.decode("crnpcaaulet_ce"));
        Logs.Defaults.flush(eventBuilder, false, 3);
        videoUploadFragment.notifyResult(false);
    }

    @Override
    public final void onSuccess(List list) {
        // An empty list still counts as a finished attempt: it logs a warning and reports true,
        // but sends no analytics event.
        boolean empty = list.isEmpty();
        VideoUploadFragment videoUploadFragment = this.owner;
        if (empty) {
            Logger2.w(StringCodec.decode("ddlol-UCliaoenqdVroptroe"), StringCodec.decode("caustrlemsm ie eayr pt"));
            videoUploadFragment.notifyResult(true);
            return;
        }
        // Only the first item is used. A null first item ends the callback with no notifyResult
        // call and no event.
        LocalMedia localMedia = (LocalMedia) list.get(0);
        if (localMedia == null) {
            return;
        }
        // A width or height under 200 px sets a stored flag. The video is still accepted or
        // rejected on duration alone.
        if (localMedia.getWidth() < 200 || localMedia.getHeight() < 200) {
            KvStore.putValue(Boolean.TRUE, StringCodec.decode("siqtgvu_t_hdi_yoehelia"));
        }
        long durationMs = localMedia.getDuration();
        String tag = StringCodec.decode("ddlol-UCliaoenqdVroptroe");
        LogOutlines.appendIntAndLog(new StringBuilder().append(StringCodec.decode("v,=pdhtioae")).append(localMedia)
                .append(StringCodec.decode("\uff0cO_NDND_CEOIIVME=S")), videoUploadFragment.minVideoSeconds, tag);
        int minSeconds = videoUploadFragment.minVideoSeconds;
        String result;
        // The bounds are in seconds, scaled to ms and inclusive. With a minimum of 3 and a maximum
        // of 60, 2999 ms and 60001 ms are rejected, while 3000 ms and 60000 ms pass.
        if (durationMs >= minSeconds * 1000 && durationMs <= videoUploadFragment.maxVideoSeconds * 1000) {
            videoUploadFragment.selectedMedia = localMedia;
            String resolvePath = UploadViewModel.PathResolver.resolvePath(localMedia);
            // Two integer divisions give whole MiB rounded down: 5,500,000 bytes becomes 5371 KiB,
            // then 5.
            long size = (localMedia.getSize() / 1024) / 1024;
            String sizeTag = StringCodec.decode("ddlol-UCliaoenqdVroptroe");
            StringBuilder builder = new StringBuilder();
            Formatter.appendLabeled("v tiund=aoerodi", builder, durationMs, ",=szei");
            Logger2.w(sizeTag, builder.append(size).append('M').toString());
            ArrayList arrayList = new ArrayList<>();
            arrayList.add(new PreviewMediaData(StringCodec.decode(""), StringCodec.decode("vieod"), resolvePath,
                    StringCodec.decode(""), StringCodec.decode(""), 0, 0));
            FragmentActivity host = videoUploadFragment.host;
            // The accepted path opens the preview but does not call notifyResult.
            PreviewActivity.Launcher.start(host, 0, arrayList, true, null, null, false, null, 496);
            result = StringCodec.decode("crca_sesuutsepc");
        } else {
            // The rejection message is formatted with both bounds and is also recorded as the
            // event's result.
            result = StatusViewUtils.getFormattedString(R.string.sda, minSeconds, videoUploadFragment.maxVideoSeconds);
            ToastUtils.showShort(result);
            videoUploadFragment.notifyResult(true);
        }
        EventBuilder eventBuilder = new EventBuilder(StringCodec.decode("udeaovol_dpi"));
        RoomUtils.sendPair("crdtiuov_epea", eventBuilder, StringCodec.decode("type"), "mgs", result);
        Logs.Defaults.flush(eventBuilder, false, 3);
    }
}
