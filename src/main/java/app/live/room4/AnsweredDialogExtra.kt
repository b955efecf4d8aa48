package app.live.room4

import com.google.gson.annotations.SerializedName

/**
 * The extra message of the answered-dialog report (PrivateCallController, sent as JSON): how long
 * the call dialog waited before the answer, in ms, and whether the network was up. The JSON keys are
 * the snake case of the field names.
 */
data class AnsweredDialogExtra(
    @SerializedName("waited")
    val waited: Long,
    @SerializedName("net_available")
    val netAvailable: Boolean,
)
