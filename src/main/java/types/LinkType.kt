package types

/**
 * The kind of a moment's link (LinkProto.linkType): a web page or a page of the app. It crosses a
 * parcel by name.
 */
enum class LinkType {
    WEB,
    APP,
}
