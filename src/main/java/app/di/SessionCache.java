package app.di;

/**
 * 会话缓存接口
 */
public interface SessionCache {
    /**
     * 清理所有缓存数据
     */
    void clear();
}
