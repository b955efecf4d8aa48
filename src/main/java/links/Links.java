/*
 * Holds an array of link groups. The no-argument constructor supplies an empty array instead of
 * null.
 */
package links;

import strings.StringDecoder;

public final class Links implements LinksApi {
    public final LinkGroupApi[] groups;

    public Links() {
        StringDecoder.decode("");
        groups = new LinkGroupApi[0];
    }

    public Links(LinkGroupApi[] groups) {
        this.groups = groups;
    }
}
