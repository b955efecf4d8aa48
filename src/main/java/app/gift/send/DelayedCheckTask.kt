package app.gift.send

import androidx.lifecycle.MutableLiveData

/** Holds the text shown after a check: MessageSetter puts a failed load's message in [keyword]. */
class DelayedCheckTask {
    val keyword = MutableLiveData<String?>()
}
