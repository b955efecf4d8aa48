/*
 * Keeps one mutable static reference to an install referrer client, shared by all callers; it is
 * null until assigned.
 */
package app.upload2;

import com.android.installreferrer.api.InstallReferrerClient;

public final class InstallReferrerHolder {
   public static InstallReferrerClient referrerClient;
}
