package inputpanel

/** How a chat's input panel works: normal sending, receiving only, or a custom seat. */
enum class PanelMode {
    Normal,
    OnlyReceive,
    CustomSeat
}
