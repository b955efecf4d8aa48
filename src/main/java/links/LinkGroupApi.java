/*
 * Read access to a link group's URIs and numeric id.
 */
package links;

import android.net.Uri;

public interface LinkGroupApi {
    Uri[] getUrls();

    int getId();
}
