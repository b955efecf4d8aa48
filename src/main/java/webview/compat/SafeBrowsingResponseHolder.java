package webview.compat;

import android.webkit.SafeBrowsingResponse;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;

/**
 * Holds one safe browsing callback, in framework form, boundary form, or both.
 */
public final class SafeBrowsingResponseHolder {
  // The framework version of the callback object
  public SafeBrowsingResponse frameworkResponse;

  // The AndroidX version of the callback object
  public SafeBrowsingResponseBoundaryInterface boundaryResponse;
}
