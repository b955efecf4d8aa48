/*
 * Defines live-session error codes as an annotation kept at runtime. Each value lives in the
 * nested Companion and is copied into a same-named interface field, so LiveErrorCode.X and
 * LiveErrorCode.Companion.X hold the same int. Most codes run upward from ERROR_NONE at 5000.
 * ERROR_OTHERS is 10000, and ERR_NOT_INIT_ENGINE is -7, the same number as
 * ResultCode.STATUS_NOT_INIT.
 */
package com.normetra.app.live.pusher.cmm_interface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)

public @interface LiveErrorCode {

    /**
     * The private constructor leaves INSTANCE as the only Companion object.
     */
    final class Companion {

        public static final int ERROR_NONE = 5000;
        public static final int ERROR_INVALID_TOKEN = 5001;
        public static final int ERROR_ON_CONNECTION_LOST = 5002;
        public static final int ERROR_INIT_ENGINE = 5003;

        public static final int ERROR_OTHERS = 10000;


        public static final int ERR_NOT_INIT_ENGINE = -7;
        public static final int ERR_RECORDING_ERROR = 5004;
        public static final int ERR_START_CAMERA = 5005;
        public static final int ERR_JOIN_CHANNEL_REJECTED = 5006;
        public static final int ERR_LEAVE_CHANNEL_REJECTED = 5007;

        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }

    /**
     * Interface fields are implicitly public static final and are set from constants, so they are
     * compile-time constants usable as switch labels.
     */
    int ERROR_NONE = Companion.ERROR_NONE;
    int ERROR_INVALID_TOKEN = Companion.ERROR_INVALID_TOKEN;
    int ERROR_ON_CONNECTION_LOST = Companion.ERROR_ON_CONNECTION_LOST;
    int ERROR_INIT_ENGINE = Companion.ERROR_INIT_ENGINE;

    int ERROR_OTHERS = Companion.ERROR_OTHERS;

    int ERR_NOT_INIT_ENGINE = Companion.ERR_NOT_INIT_ENGINE;
    int ERR_RECORDING_ERROR = Companion.ERR_RECORDING_ERROR;
    int ERR_START_CAMERA = Companion.ERR_START_CAMERA;
    int ERR_JOIN_CHANNEL_REJECTED = Companion.ERR_JOIN_CHANNEL_REJECTED;
    int ERR_LEAVE_CHANNEL_REJECTED = Companion.ERR_LEAVE_CHANNEL_REJECTED;

    Companion companion = Companion.INSTANCE;
}
