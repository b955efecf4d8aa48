package app.camera2;

import java.util.Comparator;

/**
 * Orders CameraOutputConfig items by outputSize height. Any other element type throws
 * ClassCastException.
 */
public final class HeightComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return O5.iu.fl(Integer.valueOf(((CameraOutputConfig) t).outputSize.getHeight()), Integer.valueOf(((CameraOutputConfig) t2).outputSize.getHeight()));
    }
}
