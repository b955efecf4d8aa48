/*
 * Holds a VideoRtcEngine built from an RtcStreamController, plus two plain data classes for
 * session and stream settings. StreamParams has public nullable fields and no validation, so
 * readers must handle nulls. Similarly named fields such as frameRate and fps are separate, and
 * nothing here keeps them in sync.
 */
package app.proxy;

import android.content.Context;
import android.view.ViewGroup;

import app.rtc.EventMarker;
import app.rtc.StreamConfig;
import app.rtc.VideoRtcEngine;

import app.rtc2.RtcStreamController;

public final class EngineHolder {
    public final VideoRtcEngine engine;

    public static final class SessionConfig {
        public StreamConfig config;
        public Object session;

        /**
         * Ignores both arguments, so config and session start null.
         */
        public SessionConfig(Context context, EventMarker eventMarker) {}
    }

    public static final class StreamParams {
        public Integer width;
        public String appId;
        public String token;
        public Integer height;
        public ViewGroup localContainer;
        public ViewGroup remoteContainer;
        public Integer frameRate;
        public boolean mirrored;
        public Integer bitrate;
        public Integer role;
        public Integer uid;
        public String channelName;
        // Set and read under these names by BaseCallFragment when it builds the render config.
        public Boolean mirror;
        public String id;
        public String name;
        public String url;
        public ViewGroup localView;
        public ViewGroup remoteView;
        public Integer fps;
        public Integer previewView;
        public Integer codec;
    }

    public EngineHolder(RtcStreamController rtcStreamController) {
        // Storing an RtcStreamController as a VideoRtcEngine requires it to be a subtype;
        // ProxyHandler forwards its calls to this field.
        this.engine = rtcStreamController;
    }
}
