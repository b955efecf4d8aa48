package app.feedback;

import app.imageload.FieldPrinter;
import app.util3.AppUtils;
import kotlin.text.StringsKt;
import unnamed.FileHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

  public static final String prefix = "GE#" + AppUtils.unscramble("FtelUlii");

  // Adds rootDir/filePath to the zip; directories are walked, and a taken entry name gets a "(n)" suffix.
  public static void addToZip(String rootDir, String filePath, ZipOutputStream zos, LinkedHashSet<String> appendedFileSet) throws IOException {

    File file = new File(FileHelper.concat(rootDir, filePath));
    if (!file.exists()) {
      return;
    }

    if (file.isFile()) {
      String fileName = filePath;

      // A taken name is split at the index StringsKt.lastIndexOf returns for '.'. The counter goes up until a
      // free name is found, e.g. "a.log" becomes "a(1).log", then "a(2).log".
      if (appendedFileSet.contains(filePath)) {
        int filenameIndex = StringsKt.lastIndexOf(filePath, '.', StringsKt.getLastIndex(filePath), false);

        String baseName = filenameIndex != -1 ? filePath.substring(0, filenameIndex) : filePath;
        String suffix = filenameIndex != -1 ? filePath.substring(filenameIndex) : AppUtils.unscramble("");

        int i = 1;
        do {
          fileName = baseName + "(" + i + ")" + suffix;
          i++;
        } while (appendedFileSet.contains(fileName));
      }

      // The set is shared across the whole recursion, so later duplicates see this name.
      appendedFileSet.add(fileName);

      ZipEntry ze = new ZipEntry(fileName);
      // The input stream closes before closeEntry runs.
      try (FileInputStream fis = new FileInputStream(file)) {
        zos.putNextEntry(ze);

        byte[] buf = new byte[4096];
        int r = fis.read(buf);
        while (r != -1) {
          zos.write(buf, 0, r);
          r = fis.read(buf);
        }
      }

      zos.closeEntry();
    } else {
      String[] fileList = file.list();

      // list() is null when the path cannot be listed. Empty directories add no entry.
      if (fileList == null || fileList.length == 0) {
        return;
      }

      for (String path : fileList) {
        // Children are zipped under their bare names, so equal names in different directories
        // collide and get suffixed.
        addToZip(FieldPrinter.concatThree(rootDir, filePath, "/"), path, zos, appendedFileSet);
      }
    }
  }
}
