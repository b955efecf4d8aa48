/*
 * Holds one download request: the source payload, the output file, the url, a checksum and a name,
 * all fixed at construction. toString builds a debug string by appending each field after a label.
 * Each label comes from AppUtils.unscramble or is passed as text to an appender helper, and ')'
 * closes the string. Subclasses put their own fields first and embed this string in theirs.
 */
package app.download.info;

import adv.ListAppender;
import app.text.StringFieldAppender;
import app.util3.AppUtils;

import java.io.File;

/**
 * 下载任务请求
 */
public class DownloadInfo {

    public final UploadPayload source;
    public final File file;

    public final Object extra;

    public final String url;

    public final String checksum;
    public final String name;

    public DownloadInfo(UploadPayload request, File outFile, String url, String checksum, String name) {
        this.source = request;
        this.file = outFile;
        this.url = url;
        // extra is always null for objects made through this, the only constructor.
        this.extra = null;
        this.checksum = checksum;
        this.name = name;
    }

    @Override
    public String toString() {
        StringBuilder reusableStringBuilder = new StringBuilder();
        reusableStringBuilder.append(AppUtils.unscramble("TadolPods(Urlkama=anrw"));
        reusableStringBuilder.append(this.source);
        reusableStringBuilder.append(AppUtils.unscramble(",err=tapni D"));
        reusableStringBuilder.append(this.file);
        reusableStringBuilder.append(AppUtils.unscramble(",e=l'aifne m"));
        String fieldValue = this.url;
        StringFieldAppender.appendStringAndText(reusableStringBuilder, fieldValue, "'t=I of,xne");
        reusableStringBuilder.append(this.extra);
        reusableStringBuilder.append(AppUtils.unscramble(",r euoc's="));
        fieldValue = this.checksum;
        StringFieldAppender.appendStringAndText(reusableStringBuilder, fieldValue, "'frree'rr= e,");
        return ListAppender.appendAndFinish(reusableStringBuilder, this.name, "')");
    }

    /**
     * Declares only a name and a file field.
     */
    public static class Builder {
        public String name;
        public File file;
    }
}
