package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector's picked media item (the picker library is not served): the path,
 * uri, MIME type, size and sizes of one picked file, and the compressed and cropped copies made of
 * it (the stand-in picker makes none). path holds the content uri, realPath the file's own path.
 */
public class LocalMedia {
    private String path;
    private String realPath;
    private String androidQToPath;
    private String compressPath;
    private String cutPath;
    private String mimeType;
    private long size;
    private long duration;
    private int width;
    private int height;
    private boolean compressed;
    private boolean cut;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCut() {
        return cut;
    }
}
