/*
 * Naming and file helpers for downloads: guessing a file name and a MIME type, choosing which
 * temporary file a download writes to, and picking a name that clashes with neither an existing
 * file nor its temporary counterpart. A helper also closes streams while swallowing I/O errors.
 * tempFileFor and guessMimeType use the same two suffix strings: the first adds them to the final
 * name, and the second strips them back off.
 */
package app.download3;

import app.ralratia.RalraTiaBridge;
import app.download.DownloadHelper2;
import app.live.dispatch.ErrorCodes;
import logging.FieldAppenders;
import app.text.TextConcat;
import app.util3.AppUtils;

import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import kotlin.collections.ArraysKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class FileUtils {
   /**
    * Checked by guessMimeType when the platform lookup finds no type; a match yields a type built
    * from the extension itself.
    */
   public static final String[] subtitleExtensions = new String[]{AppUtils.unscramble("str"), AppUtils.unscramble("sbu"), AppUtils.unscramble("sas"), AppUtils.unscramble("ass"), AppUtils.unscramble("svb"), AppUtils.unscramble("sim"), AppUtils.unscramble("sami"), AppUtils.unscramble("ttml"), AppUtils.unscramble("vtt")};

   public static String guessFileName(String url, String contentDisposition, String mimeType) {
      String fileName = null;
      // Returns null when all three inputs are null or empty.
      if (url != null && url.length() != 0 || contentDisposition != null && contentDisposition.length() != 0 || mimeType != null && mimeType.length() != 0) {
         // When the header contains this marker, the name is first guessed without a MIME type.
         // The MIME type is used only if that yields null or an empty name.
         if (contentDisposition != null && StringsKt.contains(contentDisposition, AppUtils.unscramble("fal=einme"), false)) {
            fileName = URLUtil.guessFileName(url, contentDisposition, null);
         }

         if (fileName == null || fileName.length() == 0) {
            fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
         }
      }

      return fileName;
   }

   public static File tempFileFor(String directory, String name) {
      // Both candidate files share the absolute path of directory/name plus a suffix. A leftover
      // of the first kind is moved to the second name if that name is free, or deleted if it
      // already exists. The second path is returned whether or not it exists.
      String absolutePath = (new File(directory, name)).getAbsolutePath();
      File tmpFile = new File(absolutePath.concat(AppUtils.unscramble(".tmp")));
      File xdlFile = new File(absolutePath.concat(AppUtils.unscramble(".xdl")));
      if (tmpFile.exists()) {
         if (!xdlFile.exists()) {
            DownloadHelper2.moveFile(RalraTiaBridge.getContext(), tmpFile, xdlFile);
         } else {
            DownloadHelper2.deleteFile(RalraTiaBridge.getContext(), tmpFile);
         }
      }

      return xdlFile;
   }

   public static String guessMimeType(String fileName) {
      // Every occurrence of both temporary suffixes is removed, so a partial download is typed by
      // its final name.
      String name = StringsKt.replace(StringsKt.replace(fileName, AppUtils.unscramble(".tmp"), AppUtils.unscramble(""), false), AppUtils.unscramble(".xdl"), AppUtils.unscramble(""), false);
      String mimeType = URLConnection.guessContentTypeFromName(name);
      if (mimeType == null || mimeType.length() == 0) {
         // Fallback: a known subtitle extension gives a type derived from that extension; anything
         // else gets a fixed default type.
         String extension = MimeTypeMap.getFileExtensionFromUrl(name);
         if (ArraysKt.contains(subtitleExtensions, extension)) {
            mimeType = TextConcat.join("tet/x", new StringBuilder(), extension);
         } else {
            mimeType = AppUtils.unscramble("acnerpiteiotatpcls/o-mta");
         }
      }

      return mimeType;
   }

   public static String uniqueFileName(String directory, String name) {
      String pattern = AppUtils.unscramble("[*>/|#?]<:\\\"s\\\\");
      // Characters matched by the pattern are replaced before the name is split and checked.
      String baseName = (new Regex(pattern)).replace(name, AppUtils.unscramble("_"));
      String dot = AppUtils.unscramble(".");
      int index = 0;
      String extension;
      // The extension, separator included, is split off at the last separator and kept whole; only
      // the base is cut to 60 characters.
      if (StringsKt.contains(baseName, dot, false)) {
         int dotIndex = StringsKt.lastIndexOf(baseName, AppUtils.unscramble("."), StringsKt.getLastIndex(baseName), false);
         String prefix = baseName.substring(0, dotIndex);
         extension = baseName.substring(dotIndex);
         baseName = prefix;
      } else {
         extension = AppUtils.unscramble("");
      }

      if (baseName.length() > 60) {
         baseName = baseName.substring(0, 60);
      }

      // numbers the name until neither it nor its temp file exists
      String candidate;
      File file;
      File tempFile;
      // Index 0 tries the plain name; after that clip(1), clip(2) and so on are tried with the
      // extension re-appended. The loop stops at the first candidate where neither the file nor
      // its temporary name exists.
      do {
         if (index == 0) {
            candidate = baseName.concat(extension);
         } else {
            candidate = baseName + "(" + index + ")" + extension;
         }

         file = new File(directory, candidate);
         String tempName = FieldAppenders.appendSuffix(".xdl", ErrorCodes.builderOf(candidate));
         tempFile = new File(directory, tempName);
         index++;
      } while (file.exists() || tempFile.exists());

      return candidate;
   }

   /**
    * A null argument is ignored and an IOException from close is swallowed; other exceptions still
    * propagate.
    */
   public static void closeQuietly(Closeable closeable) {
      if (closeable == null) {
         return;
      }

      try {
         closeable.close();
      } catch (IOException e) {
      }
   }
}
