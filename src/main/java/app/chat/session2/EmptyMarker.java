/*
 * Class with no fields and no methods, so its instances carry no state.
 */
package app.chat.session2;

public final class EmptyMarker {}
