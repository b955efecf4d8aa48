// Stand-in for the IM UI kit's file-name helper (the UI kit is not served).
package com.netease.nim.uikit.common.util.file;

public final class FileUtil {
    private FileUtil() {
    }

    /** The part of the file name after its last dot, or "" when the name has none. */
    public static String getExtensionName(String path) {
        String name = new java.io.File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
