package util

/** The app's pages that a web page can ask to open (OpenPageEvent). */
enum class PageType {
    /** The image wall (ComInfoJsImp.goPage's path 0). */
    ImageWall,
}
