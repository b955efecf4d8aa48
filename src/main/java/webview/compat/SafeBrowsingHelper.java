/*
 * Answers a Safe Browsing hit by showing the warning interstitial with reporting allowed.
 */
package webview.compat;

import android.webkit.SafeBrowsingResponse;

public final class SafeBrowsingHelper {
  public static void showInterstitial(SafeBrowsingResponse response) {
    response.showInterstitial(true);
  }
}
