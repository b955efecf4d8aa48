// Stand-in for the IM UI kit's storage paths (the UI kit is not served): a file of a storage kind
// is written in that kind's folder under the app's external files folder, or its files folder when
// there is no external storage.
package com.netease.nim.base.common.storage;

import android.content.Context;

import com.netease.nim.uikit.impl.NimUIKitImpl;

import java.io.File;

public final class StorageUtil {
    private StorageUtil() {
    }

    /** The path that fileName of kind type is written to; the folder is made when missing. */
    public static String getWritePath(String fileName, StorageType type) {
        Context context = NimUIKitImpl.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File folder = new File(root, type.folder);
        folder.mkdirs();
        return new File(folder, fileName).getPath();
    }
}
