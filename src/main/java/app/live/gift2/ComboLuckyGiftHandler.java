/*
 * Room presenter that responds to ComboLuckyGift events, delivered on the main thread, by showing
 * or refreshing one reusable ComboLuckyGiftDialog. The dialog is cached through a weak reference
 * so later events can reuse it while it stays collectable, and onRelease drops that reference.
 * Each event sets the gift on the dialog. It then either shows the dialog or, when it is already
 * visible or added, refreshes its text, and finally queues handler message 1 for 1.5 seconds
 * later.
 */
package app.live.gift2;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.normetra.app.live.lib_commons.model.gift.ComboLuckyGift;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;


import app.live.ui3.ComboLuckyGiftDialog;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

import room.presenter.BaseRoomPresenter;
import org.greenrobot.eventbus.Subscribe;
import util.AppUtils;
import app.util3.Logger2;

@app.events5.Subscribe
public final class ComboLuckyGiftHandler extends BaseRoomPresenter {
    /**
     * Weak so the presenter does not keep a dismissed dialog alive; a cleared or collected
     * reference makes the next event create a new dialog.
     */
    public WeakReference<ComboLuckyGiftDialog> dialogRef;

    @Override // room.presenter.BaseRoomPresenter
    public final void onRoomInfo(LiveRoomInfo liveRoomInfo) {
    }

    @Override // room.presenter.BaseRoomPresenter
    public final void bindView(View view) {
    }

    @Override // room.presenter.BaseRoomPresenter
    public final void onRelease() {
        WeakReference<ComboLuckyGiftDialog> weakReference = this.dialogRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        this.dialogRef = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onComboLuckyGiftEvent(ComboLuckyGift comboLuckyGift) {
        ComboLuckyGiftDialog comboLuckyGiftDialog;
        if (comboLuckyGift != null) {
            // Events are ignored while the host activity is destroyed or finishing, so no dialog
            // is shown on an activity that is going away.
            Activity activity = this.host;
            FragmentActivity fragmentActivity = null;
            if (!(activity == null ? null : activity).isDestroyed()) {
                Activity activity2 = this.host;
                if (!(activity2 == null ? null : activity2).isFinishing()) {
                    try {
                        WeakReference<ComboLuckyGiftDialog> weakReference = this.dialogRef;
                        if (weakReference != null) {
                            comboLuckyGiftDialog = weakReference.get();
                        } else {
                            comboLuckyGiftDialog = null;
                        }
                        // A null here covers both cases: no reference was cached yet, or the
                        // cached dialog was collected.
                        if (comboLuckyGiftDialog == null) {
                            comboLuckyGiftDialog = new ComboLuckyGiftDialog();
                            this.dialogRef = new WeakReference<>(comboLuckyGiftDialog);
                        }
                        if (comboLuckyGiftDialog != null) {
                            comboLuckyGiftDialog.setGift(comboLuckyGift);
                        }
                        Logger2.INSTANCE.d(AppUtils.unscramble("LGiactikpgTuDfisoyl"), AppUtils.unscramble("obktthgmyvsnoi iLEooe=GwfCSincnu") + (comboLuckyGiftDialog != null ? Boolean.valueOf(comboLuckyGiftDialog.isVisible()) : null) + AppUtils.unscramble(" ds=dideA") + (comboLuckyGiftDialog != null ? Boolean.valueOf(comboLuckyGiftDialog.isAdded()) : null));
                        // A dialog that is already visible or added only has its text refreshed,
                        // because adding the same fragment a second time throws
                        // IllegalStateException. Only a detached dialog goes through show.
                        if (comboLuckyGiftDialog == null || comboLuckyGiftDialog.isVisible() || comboLuckyGiftDialog.isAdded()) {
                            if (comboLuckyGiftDialog != null) {
                                comboLuckyGiftDialog.updateGiftText(true);
                            }
                        } else {
                            FragmentActivity activity3 = this.host;
                            if (activity3 != null) {
                                fragmentActivity = activity3;
                            }
                            comboLuckyGiftDialog.show(fragmentActivity.getSupportFragmentManager(), AppUtils.unscramble("LGiactikpgTuDfisoyl"));
                            Logger2.INSTANCE.d(AppUtils.unscramble("LGiactikpgTuDfisoyl"), AppUtils.unscramble("slGiaokTl fiuphtwDiysgco"));
                        }
                        // Runs for both a new and a reused dialog: the gift is marked not received
                        // and another message 1 is queued with a 1500 ms delay on every event.
                        if (comboLuckyGiftDialog != null) {
                            comboLuckyGiftDialog.setGiftReceived(false);
                            comboLuckyGiftDialog.getHandler().sendEmptyMessageDelayed(1, 1500L);
                        }
                    } catch (Exception e) {
                        // Any exception while building, updating or showing the dialog is printed
                        // and swallowed, and the cached reference is left as it was.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public ComboLuckyGiftHandler(View view, LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }
}
