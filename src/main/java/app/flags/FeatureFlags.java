/*
 * Three boolean questions about a feature, each answered on its own by an implementation.
 */
package app.flags;

/**
 * 表示一种特征状态的接口。
 */
public interface FeatureFlags {

    boolean isEnabled();

    boolean isActive();

    boolean isSupported();

}
