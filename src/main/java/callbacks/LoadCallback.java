package callbacks;

import java.util.List;

/**
 * @param <T> the type of the data being loaded
 */
public interface LoadCallback<T>
{
    /**
     * Unlike ResultCallback, the list here is typed by T.
     */
    void onSuccess(List<T> data);

    void onStart();

    void onCancel();
}
