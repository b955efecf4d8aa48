package app.player3;

import android.content.Context;

import xyz.doikki.videoplayer.player.aB;
import xyz.doikki.videoplayer.player.de;

/**
 @UseCase 创建 [xyz.doikki.videoplayer.player.de] 播放器
 */
public final class MediaPlayerFactory extends PlayerFactory {

    /**
     * 创建[de]，并传入应用级 Context
     */
    @Override
    public aB createPlayer(Context context) {
        de mediaPlayer = new de();
		// Stores the application context, so an activity context passed in is not held here.
		mediaPlayer.kg = context.getApplicationContext();
		return mediaPlayer;
    }
}
