package inputpanel

/** How a chat's input panel works: normal sending, receiving only, a custom seat, or a group chat. */
enum class PanelMode {
    Normal,
    OnlyReceive,
    CustomSeat,
    GroupChat
}
