package types

/**
 * The kind of a moment's attachments (AttachmentsProto.type): pictures, videos or links, the three
 * lists that AttachmentsProto carries. It crosses a parcel by name.
 */
enum class AttachmentType {
    IMAGE,
    VIDEO,
    LINK,
}
