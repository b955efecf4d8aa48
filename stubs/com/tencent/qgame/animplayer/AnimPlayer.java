package com.tencent.qgame.animplayer;

/**
 * Stand-in for the VAP animation player's engine (the player is a renderer that no registry
 * serves). It decodes nothing, so it has no decoder or audio player to stop.
 */
public class AnimPlayer {
    /** Set by the view's owner before a play. */
    public boolean prepared;
    public Decoder decoder;
    public AudioPlayer audioPlayer;
}
