package app.paging

enum class LiveToolboxSwitchType {
    Loading,
    Empty,
    Error
}
