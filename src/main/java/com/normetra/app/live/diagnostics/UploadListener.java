/*
 * Two-method callback contract, one method for the start of an upload and one for its progress.
 */
package com.normetra.app.live.diagnostics;

public interface UploadListener {
    void onUploadStart(boolean z, String str, long j);

    void onUploadProgress(String str, int i, boolean z, String str2, String str3, long j, double d, String str4, long j2);
}
