/*
 * Forwards ViewModel.onCleared to the overridable clearResources hook; onCleared is final, so
 * subclasses must release resources in clearResources instead.
 */
package app.lifecycle2;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {

    public void clearResources() {
        // no op, for override
    }

    @Override
    public final void onCleared() {
        clearResources();
    }
}
