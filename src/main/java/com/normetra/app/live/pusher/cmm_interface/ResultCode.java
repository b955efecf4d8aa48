/*
 * Lists status codes where 0 means success and each negative value names a failure, such as -7 for
 * not initialized and -17 for already joined. INSTANCE is the only object.
 */
package com.normetra.app.live.pusher.cmm_interface;

public final class ResultCode {

    public final static ResultCode INSTANCE = new ResultCode();

    private ResultCode() {}

    public final static int STATUS_OK = 0;
    public final static int STATUS_FAILED = -1;
    public final static int STATUS_NOT_INIT = -7;
    public final static int STATUS_HAS_JOINED = -17;

}
