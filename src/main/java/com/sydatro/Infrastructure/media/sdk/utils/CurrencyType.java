package com.sydatro.Infrastructure.media.sdk.utils;

import java.io.File;

/**
 * Names the media files the export writes: a new file in a given directory, named by the time it
 * was asked for, with the extension of its format.
 */
public final class CurrencyType {
    public enum OutputFormat {
        FILE_MP4(".mp4");

        public final String extension;

        OutputFormat(String extension) {
            this.extension = extension;
        }
    }

    public static File outputFile(String dir, OutputFormat format) {
        return new File(dir, System.currentTimeMillis() + format.extension);
    }
}
