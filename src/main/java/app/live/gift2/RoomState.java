/*
 * Base state holding a fixed count and a mutable enabled flag; one subclass adds an index and the
 * other holds a shared default.
 */
package app.live.gift2;

public abstract class RoomState {
    public final int count;
    public boolean enabled;

    public static final class CountedRoomState extends RoomState {
        public int index;

        public CountedRoomState(boolean z, int i) {
            super(z, i);
        }
    }

    public static final class DefaultRoomState extends RoomState {
        /**
         * Shared instance, enabled with count 0; enabled is mutable, so a change is seen by every
         * holder.
         */
        public static final RoomState.DefaultRoomState DEFAULT = new RoomState.DefaultRoomState(true, 0);

        public DefaultRoomState(boolean z, int i) {
            super(z, i);
        }
    }

    public RoomState(boolean z, int i) {
        this.count = i;
        this.enabled = z;
    }
}
