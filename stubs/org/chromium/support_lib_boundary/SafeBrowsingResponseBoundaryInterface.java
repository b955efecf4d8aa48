package org.chromium.support_lib_boundary;

/**
 * Stand-in for the WebView support library's boundary interface of the same name, which no registry
 * that this build reaches serves. The project only names the type, so it has no members.
 */
public interface SafeBrowsingResponseBoundaryInterface {
}
