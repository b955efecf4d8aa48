package app.splash

import android.os.Handler
import androidx.camera.view.fy
import androidx.fragment.app.FragmentManager
import androidx.work.impl.background.systemalarm.fg
import app.core.AppHolder
import app.future.PendingFuture
import app.main.home.ui.entry.WebPayActivity
import app.network.HttpRequest
import app.pages.TabPageFragment
import app.util3.AppResources
import app.state.ChangeDispatch
import app.state.ChangeNotifier
import app.tabs.TabBinder
import app.textinput.LiveToolboxSwitchType
import app.typeface.TypefaceLoader
import app.util3.Logger2
import app.util3.unscramble
import app.worklog.WorkLogger
import app.worktimer.DelayTimer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.login.ComInfoJsImp

/**
 * Runs the deferred action chosen by kind. target must be the type that branch casts to, or run
 * throws ClassCastException. Kinds 12 and up, and negative kinds, all go to the TabPageFragment
 * branch.
 */
class DispatchRunnable2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as WebPayActivity).finishOnResume = true
            1 -> {
                val d = target as fy
                (d.eI as PendingFuture?)?.release()
                d.eI = null

            }
            2 -> {
                target as LiveToolboxSwitchType
                target.pendingRunnable = null
                // If focus has moved to another text editor, the queued commands are dropped
                // instead of being applied to this view.
                if (!target.view.isFocused) {
                    val focused = target.view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        target.commandQueue.clear()
                        return
                    }
                }

                val commands = target.commandQueue.content
                // Only the first size entries of content are read as commands.
                val count = target.commandQueue.size

                // Replays the queued commands; a start/stop request decides whether keyboard changes still apply.
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                for (i in 0 until count) {
                    val command = commands[i] as LiveToolboxSwitchType.Command
                    when (command) {
                        LiveToolboxSwitchType.Command.StartInput -> {
                            startInput = true
                            showKeyboard = true
                        }

                        LiveToolboxSwitchType.Command.StopInput -> {
                            startInput = false
                            showKeyboard = false
                        }

                        LiveToolboxSwitchType.Command.ShowKeyboard,
                        LiveToolboxSwitchType.Command.HideKeyboard -> {
                            // After a StopInput, later Show or Hide requests are ignored. For
                            // example, StopInput then ShowKeyboard leaves showKeyboard false.
                            if (startInput != false) {
                                showKeyboard = command == LiveToolboxSwitchType.Command.ShowKeyboard
                            }
                        }
                        else -> {}
                    }
                }
                target.commandQueue.clear()

                // When starting, input restarts before the keyboard is shown. When stopping, the
                // keyboard is hidden first and input restarts afterwards.
                if (startInput == true) {
                    target.inputMethodController.restartInput()
                }

                showKeyboard?.let {
                    if (it) {
                        target.inputMethodController.showSoftInput()
                    } else {
                        target.inputMethodController.hideSoftInput()
                    }
                }

                if (startInput == false) {
                    target.inputMethodController.restartInput()
                }
            }
            3 -> (target as Function0<Unit>).invoke()
            4 -> (target as androidx.emoji2.text.dR_2.de).bD()
            5 -> {
                target as FragmentManager
                for (listener: FragmentManager.kg_2 in target.jv) {
                }
            }
            6 -> {
                val delayHandler = target as fg
                // Only a run that finds jv at 0 goes on. It sets jv to 1 first, so any later run
                // only logs.
                if (delayHandler.jv == 0) {
                    delayHandler.jv = 1
                    WorkLogger.get().debug(fg.pX, "onAllConstraintsMet for ${delayHandler.fl}")
                    if (delayHandler.kg.kg.eN(delayHandler.n7, null)) {
                        // Arms a 10-minute timer for the started work.
                        val timer = delayHandler.kg.fl
                        val id = delayHandler.fl
                        // stopTimer drops any earlier timer for this id before the new one is
                        // stored and posted, all under timer.lock.
                        synchronized(timer.lock) {
                            WorkLogger.get().debug(DelayTimer.TAG, "Starting timer for $id")
                            timer.stopTimer(id)
                            val runnable = DelayTimer.TimerRunnable(timer, id)
                            timer.timers.put(id, runnable)
                            timer.listeners.put(id, delayHandler)
                            (timer.scheduler.handler as Handler).postDelayed(runnable, 600000L)
                        }
                    } else {
                        delayHandler.aZ()
                    }
                } else {
                    WorkLogger.get().debug(fg.pX, "Already started work for ${delayHandler.fl}")
                }

            }
            // Reports an error with null arguments. If there is no callback, nothing happens.
            7 -> (target as HttpRequest<*>).callback?.onError(null, null)
            8 -> WorkInitializer.ab(target as WorkInitializer)
            9 -> {
                val vm = target as TabBinder.TabViewHolder
                val tab = vm.animationView
                if (tab.nc.hW()) {
                    tab.eI()
                }
                // The frame resets to 0 whether or not the animation was running.
                tab.setFrame(0)

                val color = AppResources.getColorInt(R.color.c1u)
                val tv = vm.titleView
                tv.setTextColor(color)
                try {
                    tv.setTypeface(
                        TypefaceLoader.loadTypeface(
                            AppHolder.context!!.assets,
                            "f/_affotsrottnt.lnnmo".unscramble()
                        )
                    )
                } catch (th: Throwable) {
                    // Keeps the current typeface when the font can't be loaded.
                }

                Logger2.d(
                    "MPoaonCtpVnmein".unscramble(),
                    "stsroUe ctaal\$deTclentebeLbe esTnndie".unscramble() + tab
                )
            }
            10 -> {
                ComInfoJsImp.runOnAppLifecycle(target as ComInfoJsImp)
            }

            11 -> {
                val ref = target as kotlin.jvm.internal.xK_2
                // The observer lookup happens outside the lock, before the pending changes are
                // taken.
                val hasObserver = ChangeNotifier.registry.lookup(null) != null

                val pendingChanges: Collection<*> = synchronized(ChangeNotifier.lock) {
                    ChangeNotifier.pending = false
                    // If generation still equals ref.element, the queued changes are discarded,
                    // not dispatched. In both cases the list is cleared and pending is reset while
                    // the lock is held.
                    val snapshot = if (ChangeNotifier.generation == ref.element) {
                        emptyList<Any?>()
                    } else {
                        ChangeNotifier.changes.toList()
                    }
                    ChangeNotifier.changes.clear()
                    snapshot
                }

                // Posting happens outside the lock and is skipped when no changes remain.
                if (pendingChanges.isNotEmpty()) {
                    ChangeNotifier.handler.post(
                        ChangeDispatch(pendingChanges, hasObserver)
                    )
                }


            }
            else -> {
                val fragment = target as TabPageFragment
                val tag = "GartFPgleafni".unscramble()
                val builder = StringBuilder()
                builder.append("oatpAtg=SBntrea".unscramble())
                val arguments = fragment.arguments
                builder.append(arguments?.getBoolean("obtr__p_tanategsa".unscramble()) ?: false)
                    .append(" reTgrlbCSTetuatm=ncae")
                builder.append(fragment.pendingValue).append(" ctpeGsi=fluoeGrt")
                Logger2.d(tag, builder.append(fragment.targetTabKey).append('}').toString())

                val arguments1 = fragment.arguments
                // The argument flag takes precedence over targetTabKey. A null or blank key
                // selects no tab.
                if (arguments1 != null && arguments1.getBoolean("obtr__p_tanategsa".unscramble())) {
                    fragment.firstTab?.select()
                } else {
                    val key = fragment.targetTabKey
                    if (key != null && !key.isBlank()) {
                        fragment.secondTab?.select()
                    }
                }
            }
        }
    }
}
