package app.call.state

/** Posted on the bus to ask the pay web screen to open the quality dialog. */
class QualityDialogEvent
