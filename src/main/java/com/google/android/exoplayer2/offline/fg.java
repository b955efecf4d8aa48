/*
 * MetadataOutput with no fields of its own that passes each Metadata it receives directly to the
 * static DownloadHelper.y.
 */
package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;

public final class fg implements MetadataOutput {
    public fg() {
    }

    @Override // com.google.android.exoplayer2.metadata.MetadataOutput
    public final void onMetadata(Metadata metadata) {
        DownloadHelper.y(metadata);
    }
}
