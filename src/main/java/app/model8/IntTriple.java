package app.model8;

/**
 * Three ints that travel together and are updated in place: a video format's width, height and
 * frame rate (Format2.size).
 */
public final class IntTriple {
    public int first;
    public int second;
    public int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
