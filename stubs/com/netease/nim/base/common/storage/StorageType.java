// Stand-in for the IM UI kit's storage kinds (the UI kit is not served): each kind is a folder
// under the app's own storage.
package com.netease.nim.base.common.storage;

public enum StorageType {
    TYPE_IMAGE("image");

    final String folder;

    StorageType(String folder) {
        this.folder = folder;
    }
}
