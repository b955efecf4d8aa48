package message

import app.event.BaseEvent

/** A UI event on the bus: code says which (from 32768 on), data carries its value. */
class UiEvent(code: Int, data: Any?) : BaseEvent(code, data)
