/*
 * Plain holder for path, file, directory and host strings kept in AppState.
 */
package unnamed;

public final class PathConfig {
    public String localPath;
    public String remotePath;
    public String fileName;
    public String dirName;
    public String host;

}
