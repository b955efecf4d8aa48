// Stand-in for the IM SDK's voice recording callback (the SDK is not served past 3.2.0): what an
// AudioRecorder tells its owner about one recording.
package com.netease.nimlib.sdk.media.record;

import java.io.File;

public interface IAudioRecordCallback {
    void onRecordReady();

    void onRecordStart(File file, RecordType type);

    void onRecordSuccess(File file, long length, RecordType type);

    void onRecordFail();

    void onRecordCancel();

    void onRecordReachedMaxTime(int maxTime);
}
