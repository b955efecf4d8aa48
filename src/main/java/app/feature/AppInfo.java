package app.feature;

import app.version.VersionRange;

/**
 * An interface that defines the application information.
 */
public interface AppInfo {



    /**
     * Gets the application name.
     * @return the application name string.
     */
    String getName();

    /**
     * Gets the application version name.
     * @return the version name string.
     */
    String getVersionName();

    /**
     * Gets the application version code.
     * @return the obtained version number.
     */
    long getVersionCode();

    /**
     * Checks whether this is enable.
     * @return true if enable, otherwise false.
     */
    boolean isEnable();

    /**
     * Gets the version range.
     * @return the range.
     */
    VersionRange getVersionRange();

    /**
     * Gets the download URL.
     * @return the download URL.
     */
    String getDownloadUrl();

    /**
     * Gets the link.
     * @return the obtained link
     */
    String getLink();

}
