/*
 * Abstract factory whose subclasses build a player of type P from a given Context.
 */
package app.player3;

import android.content.Context;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 @UseCase 创建具体的播放器对象
 */
public abstract class PlayerFactory<P extends AbstractPlayer> {
    public abstract P createPlayer(Context context);
}
