package unnamed;

import java.util.ArrayList;

/**
 * Single game entry of a manifest
 */
public final class ManifestEntry {

    /**
     * Each string is used as a quality key for resolveVariant.
     */
    public ArrayList files;
    public int id;
    public String name;
    public String gameId;
    public String extra;
}
