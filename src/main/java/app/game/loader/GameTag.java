/*
 * Empty marker interface, returned by GameView.getConfig().
 */
package app.game.loader;

public interface GameTag {
}
