/*
 * Receives an upload's outcome: success with a result code, path and message, or failure with an
 * error message.
 */
package app.util3;

/**
 * 上传结果回调。
 */
public interface UploadCallback {

    void onSuccess(int result, String path, String message);

    void onFailure(String error);

}
