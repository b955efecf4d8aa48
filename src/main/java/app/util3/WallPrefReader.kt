/*
 * Returns the string preference under an encoded key, defaulting to the ImageWall key for
 * anonymous users and to ImageWallMain otherwise.
 */
package app.util3

import app.support.CommonHelpers

object WallPrefReader: ()->Any? {
    override fun invoke(): Any? {
        val default = if (CommonHelpers.isAnonymousUser()) {
            PageType.ImageWall.key
        } else {
            PageType.ImageWallMain.key
        }
        return PageType.prefs
            .getString(
                StringDecoder.decode("cnbtratue_r"),
                default
            )

    }

}
