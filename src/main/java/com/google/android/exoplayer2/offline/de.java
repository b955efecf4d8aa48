/*
 * Stateless TextOutput that forwards each CueGroup it receives straight to the static
 * DownloadHelper.ct.
 */
package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.TextOutput;

public final class de implements TextOutput {
    public de() {
    }

    @Override // com.google.android.exoplayer2.text.TextOutput
    public final void onCues(CueGroup cueGroup) {
        DownloadHelper.ct(cueGroup);
    }
}
