/*
 * Builds a remote object path of the form fixed prefix, device-config segment, slash, random UUID,
 * dot, extension. The extension is taken from the local file name.
 */
package app.live.support;

import app.analytics6.DeviceInfo;
import logging.FieldAppenders;
import app.util3.AppUtils;

import java.io.File;
import java.util.UUID;

/**
 * 构建上传路径
 */
public final class UploadPathBuilder {

    public static String buildUploadPath(final File _file) {
        // The middle segment comes from the device parameter map; if that key is absent, the value
        // is null and is concatenated as the text "null".
        final String pathSegment = DeviceInfo.INSTANCE.buildParamsWithConfig().get(AppUtils.unscramble("amn"));
        final String key = UUID.randomUUID().toString();
        final String name = _file.getName();
        // Searches backwards from the last character. For "a.b.jpg" the last dot is at index 3, so
        // the extension is "jpg".
        final int index = kotlin.text.StringsKt.lastIndexOf(name, AppUtils.unscramble("."), kotlin.text.StringsKt.getLastIndex(name), false);
        final String ext = index >= 0
                ? name.substring(index + 1) : AppUtils.unscramble("");
        // A name with no dot, or one ending in a dot, gives an empty extension and falls back to
        // the ".png" suffix.
        return ext.length() > 0 ? AppUtils.unscramble("teectopc//dcmum/n/la1/elyilrp") + pathSegment + "/" + key + "." + ext
                : FieldAppenders.appendSuffix(".png",
                new StringBuilder().append(AppUtils.unscramble("teectopc//dcmum/n/la1/elyilrp")).append(pathSegment).append('/').append(key));
    }
}
