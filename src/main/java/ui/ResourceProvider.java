package ui;

import android.content.Context;

/**
 * A page address kept under a numeric key, found through RalraTia's ServiceLocator: getString gives the
 * address of key ResId (null when there is none), setResource opens that page. UserProfileOpener (app.feed)
 * implements it; MenuClickHandler and TransferBeansToGemsDialog call it with key 1.
 */
public interface ResourceProvider {
    String getString(int ResId);

    void setResource(int ResId, Context context);
}
