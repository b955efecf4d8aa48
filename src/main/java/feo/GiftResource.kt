package feo

/**
 * The live status of a moment's author (MomentExtendData.liveStatus): not live, or live now. It
 * crosses a parcel by name.
 */
enum class GiftResource {
    OFFLINE,
    LIVE,
}
