package app.compose.inspect

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

/** The inspector information of the project's composed modifiers: none is recorded. */
object ComposeConstants {
    val tag: InspectorInfo.() -> Unit = NoInspectorInfo
}
