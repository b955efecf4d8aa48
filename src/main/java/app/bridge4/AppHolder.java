/*
 * Exposes a held DatingApplication instance and a call to release it.
 */
package app.bridge4;

import com.normetra.app.live.DatingApplication;

public interface AppHolder {

    DatingApplication getApplication();

    void release();
}
