/*
 * Empty ViewModel with no state or behaviour of its own.
 */
package app.live.upload;

import androidx.lifecycle.ViewModel;

public final class BaseVideoViewModel extends ViewModel {
    public BaseVideoViewModel() {
    }
}
