package app.live.prefs

import kotlinx.coroutines.channels.ProducerScope

/** One open flow of emitItem: the producer its values go to, and the value it was opened for. */
class ContactResult(val scope: ProducerScope<Any>, val value: Any)
