/*
 * Listener passed to file downloads; progress and success do nothing, and failure only builds a
 * message string.
 */
package unnamed;

import util.AppUtils;

public final class DownloadCallback implements FileDownloader.DownloadListener {
  @Override public final void onProgress() {}
  @Override public final void onSuccess() {}
  @Override public final void onFailure() { AppUtils.unscramble("Fddoiatnfi d ol  o:aleewl"); }
}
