package com.tencent.qgame.animplayer.inter;

/**
 * Stand-in for the VAP animation player's source of the texts and images that a play mixes in (the
 * player is a renderer that no registry serves). The stand-in AnimView draws no frame, so it asks
 * for none.
 */
public interface IFetchResource {
}
