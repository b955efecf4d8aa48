package app.popupwindow;

/**
 * A popup that a screen holds and that PopupDismisser closes with the screen's lifecycle; the
 * builder of a popup (app.tooltip.PopupBuilder) is one.
 */
public abstract class PopupHolder extends PopupBase {
}
