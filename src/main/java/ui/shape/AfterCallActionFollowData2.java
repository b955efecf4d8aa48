package ui.shape;

/**
 * A shape with one corner size per corner, in the order top start, top end, bottom end, bottom
 * start.
 */
public final class AfterCallActionFollowData2 {

    public final CornerSize topStart;
    public final CornerSize topEnd;
    public final CornerSize bottomEnd;
    public final CornerSize bottomStart;

    public AfterCallActionFollowData2(CornerSize topStart, CornerSize topEnd, CornerSize bottomEnd,
            CornerSize bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }
}
