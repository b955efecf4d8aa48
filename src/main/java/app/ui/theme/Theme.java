package app.ui.theme;

/**
 * The type of DownloadTask.theme, a setting of the download client's configuration. Nothing reads
 * a member of it, so it declares none.
 */
public interface Theme {
}
