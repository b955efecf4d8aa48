/*
 * Helpers for screen recording: choose a directory for files, ask the system for screen-capture
 * permission, and collect local video entries in the static momentRecords list. The directory
 * search falls back through three locations and returns null only if all of them are null or a
 * step throws. Entries added by addLocalVideo stay in the list until other code reads or clears
 * it.
 */
package app.util3;

import android.media.projection.MediaProjectionManager;
import android.os.Environment;

import com.normetra.app.live.data.model.moment.PublishMomentRecordContent;
import com.normetra.app.live.data.model.moment.PublishMomentRecordContentInfo;

import java.io.File;
import java.util.ArrayList;

import app.core.AppHolder;
import record.RecordContentType;

/**
 * 功能：录屏相关工具类，支持获取录屏存储目录、请求录屏授权、
 * 管理录屏文件列表等。
 */
public final class ScreenRecordHelper {


    public static boolean capturing = false;
    public static final ArrayList<PublishMomentRecordContent> momentRecords = new ArrayList<>();


    /**
     * 获取可写入的公共存储目录。
     *
     * @return 可用的存储目录 File 对象
     */
    public static File publicStorageDir() {
        File recordsDir;
        try {
            // The shared Pictures directory is tried first, then the app's external Movies
            // directory, then its internal files directory.
            recordsDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
            );
            // 如果外部公共目录为空，尝试获取应用的外部文件目录
            if (recordsDir == null) {
                recordsDir = AppHolder.context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            }
            // 如果还是为空，可以退回到应用自己的私有目录
            if (recordsDir == null) {
                recordsDir = AppHolder.context.getFilesDir();
            }
            if (recordsDir == null) {
                // 如果连应用私有目录都为空，返回 null
                Logger2.warn(AppUtils.unscramble("MPcHrripaoeeetiledjno"), AppUtils.unscramble("glht uFtFseaineol iP oitrell"));
                return null;
            }
            return recordsDir;
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return null;
    }

    /**
     * 向系统请求录屏授权。
     *
     * @param fragment 用于响应授权结果的 Fragment
     */
    public static void requestScreenCapture(androidx.fragment.app.FragmentActivity fragment) {
        MediaProjectionManager manager = (MediaProjectionManager) AppHolder.context.getSystemService(AppUtils.unscramble("m_enpticaojoidre"));
        // Request code 102 identifies the answer when the activity's onActivityResult receives it;
        // the caller must handle that code to get the permission result.
        fragment.startActivityForResult(manager.createScreenCaptureIntent(), 102);
    }

    /**
     * 将本地视频文件添加到动态录制列表中。
     *
     * @param filePath 本地视频文件路径
     */
    public static void addLocalVideo(String filePath) {
        // Null or empty paths are ignored.
        if (filePath != null && !android.text.TextUtils.isEmpty(filePath)) {
            // One timestamp goes into both the content info and the record, so the two carry the
            // same time.
            long st = System.currentTimeMillis();
            PublishMomentRecordContentInfo info = new PublishMomentRecordContentInfo(1, filePath, st);
            // The record holds a one-element list with that info and repeats the path in its last
            // argument.
            PublishMomentRecordContent recordContent = new PublishMomentRecordContent(RecordContentType.MOMENT_RECORD_CONTENT_TYPE_LOCAL_VIDEO,
                    null, 0, st, true, null,
                    null, kotlin.collections.CollectionsKt.listOf(info), filePath);
            momentRecords.add(recordContent);
            Logger2.INSTANCE.d(AppUtils.unscramble("MPcHrripaoeeetiledjno"), AppUtils.unscramble("sie=z") + momentRecords.size() + AppUtils.unscramble(",oP uhl=esbttaa") + filePath);
        }
    }


}
