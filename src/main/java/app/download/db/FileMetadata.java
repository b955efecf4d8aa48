package app.download.db;

/**
 * One row of ItemDao's table: a cached file's span, read back in constructor order by ItemDaoImpl.
 */
public final class FileMetadata {
    public final String uri;
    public final String mimeType;
    public final long size;
    public final long modifiedAt;
    public final long startOffset;
    public final long version;

    public FileMetadata(String uri, String mimeType, long size, long modifiedAt, long startOffset, long version) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
        this.modifiedAt = modifiedAt;
        this.startOffset = startOffset;
        this.version = version;
    }
}
