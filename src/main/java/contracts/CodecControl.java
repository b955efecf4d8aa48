package contracts;

public interface CodecControl {

    boolean accept(app.state2.Format2 fmt);

    BufferSource get();

    int size();

    /**
     * enable and isEnabled both take an int params value and report a boolean.
     */
    boolean enable(int params);

    boolean isEnabled(int params);

    int capacity2();

    boolean isRunning();

    void start();

    void flush();

    void reset();

    void release();

}
