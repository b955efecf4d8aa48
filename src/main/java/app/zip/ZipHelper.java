package app.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Adds a folder's files to a zip archive (LogZipper packs the log folder with it). Each file goes in
 * under its path below the folder; sub-folders are walked too. A folder that can't be listed adds
 * nothing.
 */
public final class ZipHelper {
    private ZipHelper() {
    }

    public static void addDirectory(ZipOutputStream zip, File directory) throws IOException {
        addFiles(zip, directory, "");
    }

    private static void addFiles(ZipOutputStream zip, File directory, String prefix) throws IOException {
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        for (File child : children) {
            String name = prefix + child.getName();
            if (child.isDirectory()) {
                addFiles(zip, child, name + "/");
                continue;
            }
            ZipEntry entry = new ZipEntry(name);
            entry.setTime(child.lastModified());
            zip.putNextEntry(entry);
            try (FileInputStream input = new FileInputStream(child)) {
                int read;
                while ((read = input.read(buffer)) != -1) {
                    zip.write(buffer, 0, read);
                }
            }
            zip.closeEntry();
        }
    }
}
