/*
 * Click handler that sends what the user typed. It reads the EditText, wraps the text in a form
 * body under a single key, and launches a submit coroutine that is handed the dialog.
 */
package com.normetra.app.live.internal.dialog

import android.content.Context
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope
import app.base.LayoutDirDialog
import kotlinx.coroutines.launch
import okhttp3.FormBody
import app.util3.AppUtils

class InputSubmitHandler(
    val text: EditText,
    activity: FragmentActivity,
    val onSubmit: LayoutDirDialog
) :
    kotlin.jvm.functions.Function1<android.view.View, Unit> {
    val context: Context = activity

    override fun invoke(it: android.view.View) {
        val value = text.text.toString()
        val builder = FormBody.Builder().add(
            AppUtils.unscramble("inrot"),
            value,
        )
        AppUtils.unscramble("i:nrot")
        (context as? LifecycleOwner)?.lifecycle?.let {
            it.coroutineScope.launch(block = SubmitUserInfoCoroutine(builder, onSubmit, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
