package app.display

enum class TaskType {
    APP,
    SYSTEM
}
