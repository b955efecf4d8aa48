package com.kwai.koom.javaoom.monitor;

import java.io.File;

/**
 * Stand-in for the KOOM memory monitor's heap dump uploader, which no registry serves: the app is handed
 * each heap dump file that the monitor writes.
 */
public abstract class OOMHprofUploader {
    /** ORIGIN: the heap dump as written by the runtime. */
    public enum HprofType {
        ORIGIN
    }

    public abstract void upload(File file, HprofType type);
}
