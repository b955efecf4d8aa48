/*
 * Holds two public mutable flags, visible and enabled, both starting true.
 */
package app.gameplay;

import androidx.lifecycle.ViewModel;

public final class GamePlayFlags extends ViewModel {
    public boolean visible = true;
    public boolean enabled = true;
}
