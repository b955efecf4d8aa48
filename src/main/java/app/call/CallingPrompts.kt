package app.call

import com.google.gson.annotations.SerializedName

/**
 * The prompts offered under a call's chat input (CallChatFragment shows them in its prompt list).
 * The JSON key is the snake case of the field name.
 */
class CallingPrompts {
    @SerializedName("calling_prompts")
    var callingPrompts: List<String>? = null
}
