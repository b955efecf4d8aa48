/*
 * File filter that accepts a file only when its whole name matches the pattern given by
 * AppUtils.unscramble, as Pattern.matches requires a full match.
 */
package app.feedback;

import app.util3.AppUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class PatternFileFilter implements FileFilter {
  @Override
  public final boolean accept(File file) {
    return Pattern.matches(AppUtils.unscramble("c-[u0]p9"), file.getName());
  }
}
