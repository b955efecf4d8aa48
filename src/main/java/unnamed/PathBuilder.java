package unnamed;

/**
 * Joins a base folder and a path under it into one text (OfflineWebClient's local file lookup).
 */
public final class PathBuilder {
    private PathBuilder() {
    }

    /** Appends base and relativePath to sb, and returns the whole text. */
    public static String build(StringBuilder sb, String base, String relativePath) {
        return sb.append(base).append(relativePath).toString();
    }
}
