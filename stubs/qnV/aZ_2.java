package qnV;

/**
 * Stand-in for the SVGA player's view callback (an animation renderer that no registry serves):
 * SVGAImageView calls ab() when its animation stops (finished) and onPause() when it is paused;
 * eN() is the repeat and jv() the step of the player, which the stand-in view never makes.
 */
public interface aZ_2 {
    void ab();

    void onPause();

    void eN();

    void jv();
}
