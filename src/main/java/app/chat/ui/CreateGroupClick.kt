/*
 * Submit click: drops any old loading dialog, starts createGroup with the trimmed name in the view
 * model scope, then shows a fresh loading dialog.
 */
package app.chat.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.loading.PayPageLauncher
import kotlinx.coroutines.launch

class CreateGroupClick(val sheet: CreateGroupFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        sheet.loadingDialog?.dismiss()
        sheet.loadingDialog = null

        val context = sheet.activity ?: return
        val groupName = sheet.inputField.text.toString().trim()
        // Whitespace-only names return here, after the old dialog is already gone.
        if (groupName.isBlank()) return

        val vm = sheet.viewModel.value
        vm.viewModelScope.launch {
            vm.createGroup(groupName)
        }

        sheet.loadingDialog = PayPageLauncher.createLoadingDialog(context, false).apply { show() }
    }
}
