package app.connection;

import app.model5.MessageRecord;

/*
 * A callback that receives a record together with a byte payload.
 */
public interface DataListener {

    /*
     * Called with the record and its bytes.
     */
    void onData(MessageRecord msg, byte[] data);
}
