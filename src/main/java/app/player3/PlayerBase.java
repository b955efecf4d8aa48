/*
 * Abstract base type that declares no members and has no behaviour of its own.
 */
package app.player3;

public abstract class PlayerBase {


}
