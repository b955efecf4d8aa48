/*
 * Player settings fixed at construction: every instance gets keepAlive and autoRelease set to
 * true, a new MediaPlayerFactory and a new VideoSurfaceAdapter.
 */
package app.player3;

import yap.view.VideoSurfaceAdapter;

/**
 @UseCase [ConfigManager2]的具体配置
 */
public final class PlayerConfig {

	/**
	 @UseCase 对应的 **播放器**
	 */
	public final MediaPlayerFactory playerFactory;

	public final VideoSurfaceAdapter renderer;
	public final boolean keepAlive;
	public final boolean autoRelease;


	public PlayerConfig(Builder builder) {
		this.keepAlive = true;
		this.autoRelease = true;
		this.playerFactory = new MediaPlayerFactory();
		this.renderer = new VideoSurfaceAdapter();
	}

	public static final class Builder {

	}
}
