/*
 * Supplies a dialog whose window hooks return full width, wrap-content height and bottom gravity,
 * and whose view is a ComposeView. That view draws ChatScreen inside AppThemeProvider, passing it
 * roomId and a view model scoped to this fragment.
 */
package com.normetra.app.live.internal.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.base.BaseDialogFragment
import ftp.AppThemeProvider

/**
 * Dialog anchored to the bottom of the window whose content is drawn by Compose.
 */
class LiveChatDialogFragment : BaseDialogFragment() {

    /**
     * roomId is read when the content composes. Because it is a plain var, setting it after the
     * content is shown does not recompose ChatScreen.
     */
    var roomId: Long = 0L

    private val viewModel: ChatViewModel by viewModels()

    var selectedId: String = ""

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppThemeProvider {
                ChatScreen(
                    roomId = roomId,
                    viewModel = viewModel,
                )
            }
        }
    }

}
