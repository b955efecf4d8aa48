/*
 * Declares an Android ViewModel with no state or behaviour of its own.
 */
package app.gift.send;

import androidx.lifecycle.ViewModel;

public final class SimpleViewModel extends ViewModel {
}
