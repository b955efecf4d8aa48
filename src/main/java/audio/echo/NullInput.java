package audio.echo;

import contracts.Pin;

/**
 * Reports one pin, but getPin returns null for every index, 0 included.
 */
public final class NullInput extends ElementBase {
    @Override
    public final int count() {
        return 1;
    }

    @Override
    public final Pin getPin(int index) {
        return null;
    }

    protected NullInput() {
        super(null);
    }
}
