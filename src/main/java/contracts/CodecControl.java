package contracts;

public interface CodecControl {

    boolean accept(app.state2.Format2 fmt);

    BufferSource get();

    int size();

    /**
     * setAlignment and setBufferSize both take an int params value and report a boolean.
     */
    boolean setAlignment(int params);

    boolean setBufferSize(int params);

    int capacity2();

    boolean isRunning();

    void start();

    void flush();

    void reset();

    void release();

}
