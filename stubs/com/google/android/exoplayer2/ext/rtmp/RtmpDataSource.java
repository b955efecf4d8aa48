package com.google.android.exoplayer2.ext.rtmp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import io.antmedia.rtmp_client.RtmpClient;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer's RTMP extension (not served here): a data source that reads an rtmp:// stream
 * through the served RTMP client library, for PlayerController's RTMP branch. Only what PlayerController
 * calls: the source and its Factory.
 */
public final class RtmpDataSource extends BaseDataSource {

    /** Makes a new RtmpDataSource for each stream the player opens. */
    public static final class Factory implements DataSource.Factory {
        @Override
        public DataSource createDataSource() {
            return new RtmpDataSource();
        }
    }

    @Nullable private RtmpClient client;
    @Nullable private Uri uri;

    public RtmpDataSource() {
        super(/* isNetwork= */ true);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        transferInitializing(dataSpec);
        client = new RtmpClient();
        client.open(dataSpec.uri.toString(), false);
        uri = dataSpec.uri;
        transferStarted(dataSpec);
        return C.LENGTH_UNSET;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = client.read(buffer, offset, length);
        if (read == RtmpClient.RTMP_READ_DONE) {
            return C.RESULT_END_OF_INPUT;
        }
        bytesTransferred(read);
        return read;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        if (uri != null) {
            uri = null;
            transferEnded();
        }
        if (client != null) {
            client.close();
            client = null;
        }
    }
}
