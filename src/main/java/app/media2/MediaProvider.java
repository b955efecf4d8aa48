package app.media2;

import media.MediaSource;

/**
 * Package-private entry point of the application's component: MediaHolder casts the component to it
 * and reads the MediaSource. Reached from outside the package only through MediaHandler.
 */
interface MediaProvider {
    MediaSource getAnchorInfo();
}
