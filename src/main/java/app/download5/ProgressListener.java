package app.download5;

/** 下载进度侦听器 */
public interface ProgressListener {

    /**
     * @param progress 当前进度
     * @param isDone   是否执行完成
     */
    void onProgress(int progress, boolean isDone);
}
