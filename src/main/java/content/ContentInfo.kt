package content

import com.google.gson.annotations.SerializedName

/**
 * The animation relation of an album item that the server keeps with a saved picture, as the web
 * page gets it back with the upload (ComInfoJsImp.uploadContentReturn): its id, whether it is shown
 * and its text. The server's keys are the snake case of the names.
 */
data class ContentInfo(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("is_shown") val isShown: Boolean = false,
    @SerializedName("text") val text: String = ""
)
