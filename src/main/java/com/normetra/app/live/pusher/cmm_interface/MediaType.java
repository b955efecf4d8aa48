/*
 * Names two media types, audio as 0 and video as 1, copied from the nested Companion. With SOURCE
 * retention the compiler drops the annotation, so it is absent at runtime.
 */
package com.normetra.app.live.pusher.cmm_interface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MediaType {

    final class Companion {

        public static final int MEDIA_TYPE_AUDIO = 0;
        public static final int MEDIA_TYPE_VIDEO = 1;

        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }

    int MEDIA_TYPE_AUDIO = Companion.MEDIA_TYPE_AUDIO;
    int MEDIA_TYPE_VIDEO = Companion.MEDIA_TYPE_VIDEO;

    Companion companion = Companion.INSTANCE;
}
