/*
 * Extracts a whole zip archive into a destination directory using zip4j. extract resolves both
 * paths to absolute files and reads the entry headers. It sets the password only when some entry
 * is encrypted, makes sure the destination exists as a directory, checks that the archive is
 * valid, and then extracts every entry on the calling thread. Failures are reported as
 * ZipException, except a null source file, which raises IllegalArgumentException.
 */
package app.offlinesync;

import app.util3.AppUtils;

import app.support.Analytics;




import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;



import net.lingala.zip4j.model.FileHeader;

import kotlin.text.StringsKt;


public final class ZipExtractor {

    public static void extract(String archivePath, String destinationPath, String password) throws IOException {
        File sourceFile = Analytics.toFile(archivePath);
        File destinationDir = Analytics.toFile(destinationPath);
        new ArrayList<>();
        File file = sourceFile;
        if (sourceFile != null) {
            file = sourceFile.getAbsoluteFile();
        }

        // zip4j's ZipFile, through its public API: its defaults are a 4096-byte buffer, no open
        // streams, and extraction on the calling thread.
        if (file != null) {
            ZipFile zipExtractor = new ZipFile(file);
            zipExtractor.setBufferSize(4096);
            zipExtractor.setRunInThread(false);
            List<FileHeader> headers;
            try {
                // Reading the headers parses the archive's central directory, so an unreadable or
                // non-zip file fails here, before any directory is created.
                headers = zipExtractor.getFileHeaders();
            } catch (ZipException e) {
                throw new ZipException(AppUtils.unscramble("ZoilMsill  unpe d"));
            }
            if (headers == null) {
                throw new ZipException(AppUtils.unscramble("iipedfa lliziv n"));
            }

            // Mark the archive as encrypted as soon as one encrypted entry is found
            boolean encrypted = false;
            // Stops at the first encrypted entry; null headers are skipped.
            Iterator<FileHeader> it = headers.iterator();
            while (it.hasNext()) {
                FileHeader propagationListener = it.next();
                if (propagationListener != null && propagationListener.isEncrypted()) {
                    encrypted = true;
                    break;
                }
            }

            // A blank password is never set, so an encrypted archive given a blank password is
            // left to zip4j's own password check during extraction.
            if (encrypted && !StringsKt.isBlank(password)) {
                zipExtractor.setPassword(password.toCharArray());
            }

            String absolutePath = null;
            if (destinationDir != null) {
                absolutePath = destinationDir.getAbsolutePath();
            }

            if (absolutePath == null || absolutePath.trim().length() <= 0) {
                throw new ZipException(AppUtils.unscramble("othnovups ap ll unartlui i dti"));
            }

            File file2 = new File(absolutePath);
            // An existing path must be a directory. A missing one is created together with its
            // parents, and a false result from mkdirs is an error.
            if (file2.exists()) {
                if (!file2.isDirectory()) {
                    throw new ZipException(AppUtils.unscramble("oteynatiroi otuc p ltdsrdivu "));
                }
            } else if (!file2.mkdirs()) {
                throw new ZipException(AppUtils.unscramble("Ctau ceotpri  drcttnuseooneiaetr"));
            }

            // The validity check runs after the directory is made, so an archive rejected here can
            // still leave a newly created, empty destination behind.
            if (zipExtractor.isValidZipFile()) {
                // Every entry is written under absolutePath; progress starts from zero for this run.
                zipExtractor.extractAll(absolutePath);
                return;
            }

            throw new ZipException(AppUtils.unscramble("Inrorhxtzieecd ciel  tgl unnnowitcrfr rar eepaer"));
        }

        throw new IllegalArgumentException(AppUtils.unscramble("i fpeiltirruzetniasuall  p en mp"));
    }
}
