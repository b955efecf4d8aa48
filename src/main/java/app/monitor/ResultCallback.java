/*
 * Receives a raw result code, its mapped code and a message.
 */
package app.monitor;

public interface ResultCallback {

    void onResult(int rawResult, int mappedResult, String message);

}
