package com.kwai.koom.javaoom.monitor;

import java.io.File;

/**
 * Stand-in for the KOOM memory monitor's report uploader, which no registry serves: the app is handed
 * each report file that the monitor writes, with its text.
 */
public abstract class OOMReportUploader {
    public abstract void upload(File file, String content);
}
