/*
 * Carries a file URL together with the Throwable raised for it. Both are fixed at construction and
 * read through getters.
 */
package app.fetch.error;

public final class FileUrlException extends Throwable {
    private final String fileUrl;
    private final Throwable rawThrowable;

    public FileUrlException(String fileUrl, Throwable rawThrowable) {
        this.fileUrl = fileUrl;
        this.rawThrowable = rawThrowable;
    }

    public final String getFileUrl() {
        return this.fileUrl;
    }

    public final Throwable getRawThrowable() {
        return this.rawThrowable;
    }
}
