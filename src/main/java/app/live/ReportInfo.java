/*
 * Immutable record of an int code and four strings (title, message, url and detail), all set once
 * in the constructor and never changed.
 */
package app.live;

public final class ReportInfo {
    public final int code;
    public final String title;
    public final String message;
    public final String url;
    public final String detail;

    public ReportInfo(int code, String title, String message, String url, String detail) {
        this.code = code;
        this.title = title;
        this.message = message;
        this.url = url;
        this.detail = detail;
    }

}
