package callbacks;

import java.util.List;

/**
 * Receives a list of loaded items.
 *
 * @param <T> the type of the result data
 */
public interface ResultCallback<T>
{
    /**
     * The list is raw, so its elements are not checked against T.
     */
    void onResult(List result, boolean eof);
}
