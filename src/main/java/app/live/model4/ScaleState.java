package app.live.model4;

public  final class ScaleState {
    public final float factor;


    public int current;


    /**
     * step starts at 2 and current at 0. factor is fixed per instance.
     */
    public int step = 2;


    public ScaleState(float factor) {
        this.factor = factor;
    }
}
