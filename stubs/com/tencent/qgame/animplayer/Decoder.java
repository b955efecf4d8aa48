package com.tencent.qgame.animplayer;

/**
 * Stand-in for the VAP animation player's video decoder (the player is a renderer that no registry
 * serves): the flag that asks it to stop.
 */
public class Decoder {
    public volatile boolean stopFlag;
}
