package app.dialog3

/** The receiver of the dialog's UiEvents: ReceiverCallback hands each event to [handle]. */
internal interface ReportValueAdapterFactory {
    fun handle(value: UiEvent)
}
