/*
 * Static helpers for text checks, file names and MIME types, JSON detection, random identifiers,
 * byte-buffer rendering, a field-by-field text dump of a ServerAddresses object and a formatted
 * agent string. None of the methods keep state between calls. Several methods return the value of
 * unscramble("") on bad or missing input instead of null, so callers must be able to tell that
 * fallback apart from real output. getMimeType relies on getFileExtension, and nullIfEmpty and
 * isNotEmpty build on isEmpty.
 */
package com.netease.nimlib.support;

import static app.util3.AppUtils.unscramble;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import combine.HashCombiner;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.sdk.ServerAddresses;

import fieldappend.FieldAppender;
import fieldappend.PrimitiveAppender;

import fieldtext.StringFieldAppender;

import app.camera.dispatch.ListJoiner;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Common utils
 */
public class CommonUtil {

    /**
     * Check whether the string is empty
     *
     * @param s The {@link CharSequence}
     * @return When it is either null or the length is equal to 0. true, is ; otherwise false.
     */
    public static boolean isEmpty(CharSequence s) {
        // Any non-null sequence with a positive length counts as non-empty, so a string made only
        // of spaces is not empty here.
        return (s == null) || (s.length() <= 0);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static String getFileExtension(String fileName) {
        // Only the last dot counts, so for "a.tar.gz" the candidate extension is "gz". A null
        // fileName throws NullPointerException.
        int dot = fileName.lastIndexOf('.');
        String extension = unscramble("");
        if (dot != -1) {
            for (int i = dot + 1; i < fileName.length(); i++) {
                char c = fileName.charAt(i);
                // Only ASCII letters and digits are accepted. "photo.jp-g" hits the hyphen and
                // returns the fallback. "dir.v1/file" also returns the fallback, because '/'
                // follows the last dot.
                if (!(c >= 'a' && c <= 'z') && !(c >= 'A' && c <= 'Z') && !(c >= '0' && c <= '9')) {
                    // It's not a file extension because there are invalid characters in it
                    return unscramble("");
                }
            }

            // A trailing dot, as in "name.", passes the loop with no characters and gives an empty
            // substring.
            extension = fileName.substring(dot + 1, fileName.length());
        }

        return extension;
    }

    public static String getFileName(String path) {
        String fileName = path;
        // Only '/' is treated as a separator. For "a/b/c.txt" the result is "c.txt", and a path
        // with no slash comes back unchanged.
        int lastSeparator = path.lastIndexOf('/');
        if (lastSeparator != -1) {
            fileName = path.substring(lastSeparator + 1, path.length());
        }
        return fileName;
    }

    public static String getMimeType(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return unscramble("");
        }

        String extension;
        String mimeType = unscramble("");
        MimeTypeMap map = MimeTypeMap.getSingleton();
        // The name is lower-cased before extraction, so "IMG.PNG" looks up "png".
        extension = getFileExtension(fileName.toLowerCase());
        if (!TextUtils.isEmpty(extension)) {
            // getMimeTypeFromExtension returns null for an unknown extension, and the isEmpty
            // check below handles that case as well.
            mimeType = map.getMimeTypeFromExtension(extension);
        }
        if (isEmpty(mimeType)) {
            // This suffix test runs on the original fileName, not the lower-cased copy, so it is
            // case-sensitive.
            if (fileName.endsWith(unscramble("aca"))) {
                mimeType = unscramble("a/dcauoai");
            }
        }

        return mimeType;
    }

    public static boolean isTypeValid(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // The type must split into exactly two parts. String.split drops trailing empty strings,
        // so a value that ends with the separator yields one part and fails.
        return type.split(unscramble("/")).length == 2;
    }

    /**
     * Get class simple name by class canonical name.
     */
    public static String getSimpleName(String canonicalName) {
        if (canonicalName == null || canonicalName.isEmpty()) {
            return canonicalName;
        }

        // For "java.util.Map" the result is "Map", and for a nested canonical name "a.Outer.Inner"
        // it is "Inner".
        int index = canonicalName.lastIndexOf('.');
        if (index == -1) {
            return canonicalName;
        }

        return canonicalName.substring(index + 1);
    }

    /**
     * Check if the string is json format
     */
    public static boolean isJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            // Only a JSON object passes. Array text such as "[1]" makes the JSONObject constructor
            // throw, so the method returns false.
            new JSONObject(json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static String nullIfEmpty(String text) {
        return isEmpty(text) ? null : text;
    }

    public static String emptyIfNull(String text) {
        return text == null ? unscramble("") : text;
    }

    public static String randomUuid() {
        return java.util.UUID.randomUUID().toString();
    }

    public static String randomUuidNoDash() {
        // replaceAll treats its first argument as a regular expression, not as literal text.
        return java.util.UUID.randomUUID().toString().replaceAll(unscramble("-"), unscramble(""));
    }

    /**
     * To string
     *
     * @param max    max format size
     * @return string result
     */
    public static String bytesToArrayString(ByteBuffer buffer, int max) {
        // Only buffers backed by an accessible array are rendered. Direct buffers return the
        // fallback.
        if (buffer == null || !buffer.hasArray()) {
            return unscramble("");
        }

        // Bytes are read from array index 0 up to limit, regardless of position or arrayOffset.
        // With limit 10 and max 4, only the first four bytes are printed.
        int size = Math.min(buffer.limit(), max);
        if (size <= 0) {
            return unscramble("[]");
        }

        try {
            StringBuilder sb = new StringBuilder();
            sb.append(unscramble("["));
            byte[] array = buffer.array();
            for (int i = 0; i < size; i++) {
                // StringBuilder appends each byte as a signed decimal, so 0xFF appears as -1.
                sb.append(array[i]);
                if (i < (size - 1)) {
                    sb.append(unscramble(", "));
                }
            }
            sb.append(unscramble("]"));

            return sb.toString();
        } catch (Throwable e) {
            // Any failure while building is logged and then falls through to the fallback return
            // below.
            LogFacade.logVerbose(unscramble("SgttniUlri"), unscramble("gryoeecottBfxnnrueteBpiyegfetS mFriBt"), e);
        }

        return unscramble("");
    }

    public static String serverAddressesToString(ServerAddresses serverAddresses) {
        if (serverAddresses == null) {
            return unscramble("SriuvflC ennreo:lg");
        }
        // The dump appends every field of serverAddresses in a fixed order, pairing each field
        // with a text argument handed to a helper appender. The value returned by the last helper,
        // which also receives '}', becomes the result. A null argument returns a fixed string and
        // no helper is called.
        StringBuilder builder = new StringBuilder();
        builder.append(unscramble("Sre{lrdseesuAmeevdsro'd="));
        StringFieldAppender.append(builder, serverAddresses.module, '\'', ",lyipKsuV=e rcienbo");
        ListJoiner.appendIntAndText(builder, serverAddresses.publicKeyVersion, ",=s'lb ");
        StringFieldAppender.append(builder, serverAddresses.lbs, '\'', ",Bps=cblau k");
        FieldAppender.appendJoinedList(builder, serverAddresses.lbsBackup, ",ai l=u'Lfetkdn");
        StringFieldAppender.append(builder, serverAddresses.defaultLink, '\'', ",aic lB=tkfaupknueLd");
        FieldAppender.appendJoinedList(builder, serverAddresses.defaultLinkBackup, ",Ud'pboLs=aosnl ");

        StringFieldAppender.append(builder, serverAddresses.nosUploadLbs, '\'', ",Udunnoakseipl foLDat'l=");
        StringFieldAppender.append(builder, serverAddresses.nosUploadDefaultLink, '\'', ",Udoas'ol=np ");
        StringFieldAppender.append(builder, serverAddresses.nosUpload, '\'', ",Srpoosutstpn pH=t");
        PrimitiveAppender.appendFormattedPrimitive(builder, serverAddresses.nosSupportHttps, ",DolannrtsdmoF Uoralo'w=");
        StringFieldAppender.append(builder, serverAddresses.nosDownloadUrlFormat, '\'', ",Do w=o'lsondna");
        StringFieldAppender.append(builder, serverAddresses.nosDownload, '\'', ",Asoss'ec=nc ");
        StringFieldAppender.append(builder, serverAddresses.nosAccess, '\'', ",eAsneetd'r rvrd=Ss");
        StringFieldAppender.append(builder, serverAddresses.ntServerAddress, '\'', ",eAsbeedd'r rvrd=Ss");
        StringFieldAppender.append(builder, serverAddresses.bdServerAddress, '\'', ",ts=te ");
        PrimitiveAppender.appendFormattedPrimitive(builder, serverAddresses.test, ",idtgdCFdelcseet =aual");
        ListJoiner.appendIntAndText(builder, serverAddresses.dedicatedClusteFlag, ",oeny Ng=aeecK");
        // negoKeyNeca, commEnca, ipProtocolVersion, handshakeType and nosDownloadSet go straight
        // through StringBuilder.append, and each is followed by a separate unscramble text append.
        builder.append(serverAddresses.negoKeyNeca);
        builder.append(unscramble(",onyinyeogasKV KercEe=en"));
        ListJoiner.appendIntAndText(builder, serverAddresses.negoKeyEncaKeyVersion, ",onyaeEP'ee cty=KKgarna");
        StringFieldAppender.append(builder, serverAddresses.negoKeyEncaKeyParta, '\'', ",onybeEP'ee cty=KKgarna");
        StringFieldAppender.append(builder, serverAddresses.negoKeyEncaKeyPartb, '\'', ",m=Ecac mno");
        builder.append(serverAddresses.commEnca);
        builder.append(unscramble(",k=n'pilI6 v"));
        StringFieldAppender.append(builder, serverAddresses.linkIpv6, '\'', ",ros te=oiPronVlopci");
        builder.append(serverAddresses.ipProtocolVersion);
        builder.append(unscramble(",b4'errUo=vplpI "));
        StringFieldAppender.append(builder, serverAddresses.probeIpv4Url, '\'', ",b6'errUo=vplpI ");
        StringFieldAppender.append(builder, serverAddresses.probeIpv6Url, '\'', ",de=syaTnekaphh ");
        builder.append(serverAddresses.handshakeType);
        builder.append(unscramble(",Ca ned=nsoElnb"));
        PrimitiveAppender.appendFormattedPrimitive(builder, serverAddresses.nosCdnEnable, ",Dotsa n=loeSnwdo");
        builder.append(serverAddresses.nosDownloadSet);
        builder.append(unscramble(",padtmtocDianops =sEna"));
        return HashCombiner.appendAndClose(builder, serverAddresses.compassDataEndpoint, '}');
    }

    public static String getUserAgent() {
        // Locale.ENGLISH keeps the formatted SDK number independent of the device locale. Four
        // arguments fill the pattern: manufacturer, SDK level, a fixed text and the client's app
        // identifier.
        return String.format(
                Locale.ENGLISH,
                unscramble("NO/sM%%/%ssI//Sd%A/"),
                Build.MANUFACTURER,
                Build.VERSION.SDK_INT,
                unscramble("9961.2.0"),
                NimClient.getAppIdentifier()
        );
    }

    /**
     * To string
     *
     * @param max    max format size
     * @return string result
     */
    public static String bufferToString(ByteBuffer buffer, int max) {
        if (buffer == null || !buffer.hasArray()) {
            return unscramble("");
        }

        // The bounds match bytesToArrayString, but here a size of zero or less returns the
        // fallback rather than a separate value.
        int size = Math.min(buffer.limit(), max);
        if (size <= 0) {
            return unscramble("");
        }

        try {
            // The first size bytes are decoded as UTF-8. A multi-byte character cut off at the
            // limit becomes a replacement character rather than an error.
            return new String(buffer.array(), 0, size, StandardCharsets.UTF_8);
        } catch (Throwable e) {
            LogFacade.logVerbose(unscramble("SgttniUlri"), unscramble("grrtfxiSFerptoucemeog tBnfnteiyeB"), e);
        }

        return unscramble("");
    }
}
