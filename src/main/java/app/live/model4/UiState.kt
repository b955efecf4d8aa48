/*
 * Screen state is either Content, which carries display fields and flags, or Empty, which carries
 * none.
 */
package app.live.model4

sealed class UiState {
    data class Content(
        val title: String,
        val subtitle: String,
        val imageUrl: String,
        val actionUrl: String,
        val isRefreshing: Boolean,
        val isEmpty: Boolean,
        val count: Int
    ) : UiState()

    /**
     * A single shared instance, so callers can compare against it directly.
     */
    object Empty : UiState()
}
