package com.tencent.qgame.animplayer.inter;

/**
 * Stand-in for the VAP animation player's listener (the player is a renderer that no registry
 * serves): the stand-in AnimView tells it when a play ends, or that a play could not start.
 */
public interface IAnimListener {
    void onFinish();

    void onFailed(int errorType, String errorMsg);
}
