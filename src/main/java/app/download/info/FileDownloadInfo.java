/*
 * Request for a local file that sets fileType to 2 and passes every other argument to the
 * DownloadInfo constructor. Its toString writes a label, the fileType and a second label, then the
 * base toString, and closes with ')'.
 */
package app.download.info;

import app.util3.AppUtils;

import java.io.File;

/**
 * 文件下载请求
 */
public final class FileDownloadInfo extends DownloadInfo {

    public final int fileType;

    public FileDownloadInfo(UploadPayload request, File outFile, String url, String checksum, String name) {
        super(request, outFile, url, checksum, name);
        this.fileType = 2;
    }

    @Override
    public final String toString() {
        StringBuilder reusableStringBuilder = new StringBuilder();
        reusableStringBuilder.append(AppUtils.unscramble("HarhC=smatktuTrtan(podtaeP"));
        app.text.IntAppender.appendIntAndText(reusableStringBuilder, this.fileType, ",eP=Traasmksaba ");
        return app.coroutine.BooleanAppender.appendAndFinish(reusableStringBuilder, super.toString(), ')');
    }

    public static final class Builder extends DownloadInfo.Builder {}
}
