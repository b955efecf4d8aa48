/*
 * Declares a loader that collects checkers and initializes with a context and bridge, plus a
 * nested reporter interface.
 */
package app.feature;

import android.content.Context;

import app.bridge.Bridge;
import app.info2.BaseProvider;

public interface Loader {
    void addChecker(BaseProvider.Checker c);
    void initialize(Context context, Bridge bridge);
    public interface Reporter {
        void reportError(Context context, String str);
        void reportEvent(Context context, String str);
    }
}
