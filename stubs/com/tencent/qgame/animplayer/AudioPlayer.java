package com.tencent.qgame.animplayer;

/**
 * Stand-in for the VAP animation player's audio track player (the player is a renderer that no
 * registry serves): the flag that asks it to stop.
 */
public class AudioPlayer {
    public volatile boolean stopFlag;
}
