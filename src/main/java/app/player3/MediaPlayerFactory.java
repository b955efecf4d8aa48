package app.player3;

import android.content.Context;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;

/**
 @UseCase 创建 [xyz.doikki.videoplayer.player.AndroidMediaPlayer] 播放器
 */
public final class MediaPlayerFactory extends PlayerFactory {

    /**
     * 创建[AndroidMediaPlayer]，并传入应用级 Context
     */
    @Override
    public AbstractPlayer createPlayer(Context context) {
		// The player stores the application context, so an activity context passed in is not held here.
		return new AndroidMediaPlayer(context);
    }
}
