/*
 * Adds no behavior to JsBridgeHandler and only passes the activity and the navigation callback to
 * its constructor.
 */
package app.bridge2;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PictureFragment extends JsBridgeHandler {

    public PictureFragment(FragmentActivity fragment, Function1<? super WebResponse, Unit> onWebNavigate) {
        super(fragment, onWebNavigate);
    }
}
