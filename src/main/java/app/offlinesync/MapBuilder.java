package app.offlinesync;

import java.util.LinkedHashMap;

/**
 * The event fields that a block fills, as a map: insertion order is kept; putting an existing key
 * replaces its value but keeps its original position.
 */
public final class MapBuilder extends LinkedHashMap<String, String> {

    public final LinkedHashMap map = this;
}
