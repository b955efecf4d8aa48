/*
 * Multi-process MmkvStore singleton whose root directory name comes from AppUtils.unscramble.
 */
package app.feedback;

import app.prefs2.MmkvStore;
import app.util3.AppUtils;

import java.util.LinkedHashMap;

public final class LogConfig extends MmkvStore {

  public static final LogConfig instance = new LogConfig();

  static {
    new LinkedHashMap<>();
  }

  @Override
  public final boolean isMultiProcess() {
    return true;
  }

  @Override
  public final String getRootDir() {
    return AppUtils.unscramble("gn_deevyekl_o");
  }
}
