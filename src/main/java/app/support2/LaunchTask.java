/*
 * Runs one deferred job chosen by a kind code, using three untyped arguments whose meaning depends
 * on that code. Kind 0 calls RemoteServiceWrapper.sendInstallEvent the first time for a
 * preferences key and stores a timestamp. Kind 2 sets up and starts a MediaRecorder along with its
 * tick loop. Kind 3 reacts to a gift record by showing a fragment when the room cannot be entered.
 * Every other kind, including the 4 set by the second constructor, evaluates a script in the Cocos
 * JS runtime. run casts the arguments without checks, so whoever creates the task must pass the
 * types each branch expects.
 */
package app.support2;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.chat.compose.ChatUtils;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.gift.GiftRecord;
import app.jsbridge.SurfaceBridge;
import app.live.audit2.LiveRoomController;
import app.live.dispatch.RunnableDispatcherThree;
import app.live.fragments.LiveRoomFragment;
import app.live.fragments.NoticeFragment;
import app.live.gift2.LiveRoomPresenter;
import app.live.room3.PictureInPictureUtils;
import app.storage.ActivityUtils;
import app.util3.AppUtils;
import app.util3.AudioRecorder2;
import app.util3.Logger2;

import com.normetra.app.live.lib_commons.model.live.AnchorInfo;
import com.normetra.app.live.live.base_comm.BaseRoomParams;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import java.io.File;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import room.presenter.BaseRoomPresenter;

/**
 * Instances are immutable, and all state lives in the four final fields set by the constructors.
 */
public final class LaunchTask implements Runnable
{
    /**
     * This selects the branch in run. Any value other than 0, 2 and 3 reaches the script branch.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * The arguments are cast in run according to kind. For example, kind 0 expects a Context, a
     * preferences file name, and a string that becomes the key prefix and is passed to
     * sendInstallEvent, in that order.
     */
    public LaunchTask(Object firstArg, int kind, Object secondArg, Object thirdArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        // the meaning of the three arguments depends on kind
        switch (kind) {
            case 0: {
                final Context context = (Context)firstArg;
                final String name = (String)secondArg;
                final String str = (String)thirdArg;
                // All work is skipped while InstallTracker is flagged as crashing, the same flag
                // that InstallTracker.isEnabled checks.
                if (CrashShieldHandler.isObjectCrashing(InstallTracker.class)) {
                    return;
                }
                try {
                    final SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
                    // The timestamp is stored under the given string plus a fixed suffix, so each
                    // string gets its own once-only record.
                    final String string = str + AppUtils.unscramble("poeiOcreDFgninv");
                    long long1;
                    // A zero read means no timestamp was ever written, since 0 is also the
                    // default. The event is therefore sent only on that first run, and later runs
                    // read the stored time and skip.
                    if ((long1 = sharedPreferences.getLong(string, 0L)) == 0L) {
                        final RemoteServiceWrapper instance = RemoteServiceWrapper.INSTANCE;
                        if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper.class)) {
                            try {
                                // A logging failure is reported against RemoteServiceWrapper and does not
                                // stop the timestamp from being written.
                                RemoteServiceWrapper.sendInstallEvent(str);
                            }
                            catch (Throwable t) {
                                CrashShieldHandler.handleThrowable(t, RemoteServiceWrapper.class);
                            }
                        }
                        // The timestamp is also written when the send was skipped because
                        // RemoteServiceWrapper is flagged as crashing, so that case is not retried
                        // later either.
                        long1 = System.currentTimeMillis();
                        final SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putLong(string, long1);
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background.
                        edit.apply();
                    }
                }
                catch (Throwable t2) {
                    CrashShieldHandler.handleThrowable(t2, InstallTracker.class);
                }
                return;
            }
            case 2: {
                final AudioRecorder2 audioRecorder2 = (AudioRecorder2)firstArg;
                final String str2 = (String)secondArg;
                final Function1 function1 = (Function1)thirdArg;
                // recording is set to true only after start succeeds and is reset to false on any
                // Exception in this branch.
                final AtomicBoolean recording = audioRecorder2.recording;
                MediaRecorder isCaptureEnabled = null;
                try {
                    // The output file comes from RecordingFiles for the given name. A file already
                    // at that path is deleted so the new recording starts from an empty file.
                    final File outputFile = AudioRecorder2.RecordingFiles.createOutputFile(str2);
                    audioRecorder2.outputFile = outputFile;
                    if (outputFile.exists()) {
                        final Logger2 instance3 = Logger2.Logger;
                        final String unscramble = AppUtils.unscramble("AdcrirAoueeRdcoa");
                        final String unscramble2 = AppUtils.unscramble("sRddeenetgtrtirleao c");
                        instance3.d(unscramble, unscramble2);
                        final File outputFile3 = audioRecorder2.outputFile;
                        if (outputFile3 != null) {
                            outputFile3.delete();
                        }
                    }
                    final Logger2 instance4 = Logger2.Logger;
                    final String unscramble3 = AppUtils.unscramble("AdcrirAoueeRdcoa");
                    final StringBuilder sb = new StringBuilder();
                    sb.append(AppUtils.unscramble("sRdot=enpec itutilgrFuarto"));
                    final File outputFile4 = audioRecorder2.outputFile;
                    instance4.d(unscramble3, sb.append(outputFile4 != null ? outputFile4.getAbsolutePath() : null).toString());
                    // On API 31 (S) and later, the recorder is built with the recorder's context.
                    // Older versions only have the no-argument constructor.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        isCaptureEnabled = new MediaRecorder(audioRecorder2.context);
                    }
                    else {
                        isCaptureEnabled = new MediaRecorder();
                    }
                    // Source, output format and encoder are set in this order before prepare, as
                    // MediaRecorder requires. The bit rate of 128000 and sampling rate of 44100
                    // are then fixed for every recording.
                    isCaptureEnabled.setAudioSource(1);
                    isCaptureEnabled.setOutputFormat(2);
                    isCaptureEnabled.setAudioEncoder(3);
                    isCaptureEnabled.setAudioEncodingBitRate(128000);
                    isCaptureEnabled.setAudioSamplingRate(44100);
                    final File outputFile5 = audioRecorder2.outputFile;
                    String absolutePath;
                    if (outputFile5 != null) {
                        absolutePath = outputFile5.getAbsolutePath();
                    }
                    else {
                        absolutePath = null;
                    }
                    isCaptureEnabled.setOutputFile(absolutePath);
                    // If prepare or start throws, control goes to the catch block before the
                    // recorder is stored in mediaRecorder.
                    isCaptureEnabled.prepare();
                    isCaptureEnabled.start();
                    audioRecorder2.mediaRecorder = isCaptureEnabled;
                    recording.set(true);
                    audioRecorder2.startTime.set(System.currentTimeMillis());
                    // cancelTicks is called while tickHandler still holds the previous handler.
                    // After that, tickRunnable is posted to run on the main thread.
                    audioRecorder2.cancelTicks();
                    final Looper mainLooper = Looper.getMainLooper();
                    final Handler tickHandler = new Handler(mainLooper);
                    audioRecorder2.tickHandler = tickHandler;
                    tickHandler.post(audioRecorder2.tickRunnable);
                }
                catch (Exception ex) {
                    recording.set(false);
                    audioRecorder2.cancelTicks();
                    final Handler handler = audioRecorder2.mainHandler;
                    handler.post(new RunnableDispatcherThree(4, function1, ex));
                    // A recorder created here but never stored in mediaRecorder is released
                    // directly, because the failure came before the assignment.
                    // audioRecorder2.release() then runs for every failure.
                    if (isCaptureEnabled != null && isCaptureEnabled != audioRecorder2.mediaRecorder) {
                        isCaptureEnabled.release();
                    }
                    audioRecorder2.release();
                }
                return;
            }
            case 3: {
                final BaseRoomPresenter liveRoomPresenter = (LiveRoomPresenter)firstArg;
                final LiveRoomInfo liveRoomInfo = (LiveRoomInfo)secondArg;
                final GiftRecord giftRecord = (GiftRecord)thirdArg;
                // Only gifts of type 1 whose host fails LiveRoomController.canEnter lead to a
                // fragment. Every other gift goes straight to the final log.
                if (giftRecord != null && giftRecord.getGiftType() == 1) {
                    final LiveRoomController liveRoomController = ChatUtils.getJointService(LiveRoomController.class);
                    if (!liveRoomController.canEnter(liveRoomPresenter.host)) {
                        final Logger2 instance6 = Logger2.Logger;
                        final String unscramble4 = AppUtils.unscramble("SiinldutrtoedlGeCfGeonr");
                        final String unscramble5 = AppUtils.unscramble("hedleGdnriau");
                        Logger2.log(unscramble4, unscramble5);
                        // Video-mode rooms get a LiveRoomFragment. Otherwise, only rooms for which
                        // isTypeTwo is true get a NoticeFragment, and the rest show nothing.
                        final boolean videoRoom = liveRoomInfo.isVideoMode();
                        final String sender = giftRecord.getSender();
                        if (videoRoom) {
                            final FragmentActivity activity = liveRoomPresenter.host;
                            final int modeType = liveRoomInfo.getModeType();
                            final BaseRoomParams roomParams = liveRoomPresenter.getRoomParams();
                            String s;
                            // The room's from value and the anchor nickname each fall back to a
                            // fixed string from AppUtils.unscramble, so missing room params or a
                            // missing anchor do not stop the fragment.
                            if (roomParams == null) {
                                s = null;
                            }
                            else {
                                s = roomParams.getFrom();
                            }
                            String unscramble6;
                            if ((unscramble6 = s) == null) {
                                unscramble6 = AppUtils.unscramble("");
                            }
                            final AnchorInfo anchorInfo = liveRoomInfo.getAnchorInfo();
                            String anchorName = anchorInfo != null ? anchorInfo.getNickname() : null;
                            if (anchorName == null) {
                                anchorName = AppUtils.unscramble("");
                            }
                            // Nothing is shown when the host is null or when
                            // ActivityUtils.isActivityInvalid reports it.
                            if (!ActivityUtils.isActivityInvalid(activity) && activity != null) {
                                final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                if (supportFragmentManager != null) {
                                    final FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                                    final String unscramble8 = AppUtils.unscramble("PRefdltStDamGaoioneoiGyrdigu");
                                    // Looking up the fragment by its tag first means a repeat gift
                                    // shows the existing fragment instead of adding a second one.
                                    final Fragment fragmentByTag = supportFragmentManager.findFragmentByTag(unscramble8);
                                    if (fragmentByTag != null) {
                                        fragmentTransaction.show(fragmentByTag);
                                    }
                                    else {
                                        // The arguments carry the mode type, the from value, the
                                        // anchor name, the anchor info, the gift and its sender
                                        // under fixed keys.
                                        final Fragment fragment3 = new LiveRoomFragment();
                                        final Bundle bundle = new Bundle();
                                        final String unscramble9 = AppUtils.unscramble("rtoepo_ym");
                                        bundle.putInt(unscramble9, modeType);
                                        final String unscramble10 = AppUtils.unscramble("seorcu");
                                        bundle.putString(unscramble10, unscramble6);
                                        final String unscramble11 = AppUtils.unscramble("kidvyi_ele_");
                                        bundle.putString(unscramble11, anchorName);
                                        final String unscramble12 = AppUtils.unscramble("owern");
                                        bundle.putSerializable(unscramble12, anchorInfo);
                                        final String unscramble13 = AppUtils.unscramble("fgetfr_ie");
                                        bundle.putParcelable(unscramble13, giftRecord.getGift());
                                        final String unscramble14 = AppUtils.unscramble("g_edtetnonicu");
                                        bundle.putString(unscramble14, sender);
                                        fragment3.setArguments(bundle);
                                        fragmentTransaction.add(fragment3, unscramble8);
                                    }
                                    // commitAllowingStateLoss lets the transaction go through
                                    // after the activity has saved its state, where commit would
                                    // throw. The change may then be lost on restore.
                                    fragmentTransaction.commitAllowingStateLoss();
                                }
                            }
                        }
                        else if (liveRoomInfo.isTypeTwo()) {
                            final int modeType2 = NoticeFragment.modeType;
                            final FragmentActivity host3 = liveRoomPresenter.host;
                            FragmentActivity activity = null;
                            if (host3 != null) {
                                activity = host3;
                            }
                            // The notice is skipped while the activity is in picture-in-picture
                            // mode, as reported by PictureInPictureUtils.isInPipMode.
                            if (!ActivityUtils.isActivityInvalid(activity) && (activity == null || !PictureInPictureUtils.isInPipMode(activity))) {
                                final FragmentManager supportFragmentManager2 = activity.getSupportFragmentManager();
                                final FragmentTransaction fragmentTransaction2 = supportFragmentManager2.beginTransaction();
                                final String unscramble15 = AppUtils.unscramble("RhnteoSduamGdoeDoGoiSglwfii");
                                final Fragment fragmentByTag2 = supportFragmentManager2.findFragmentByTag(unscramble15);
                                if (fragmentByTag2 != null) {
                                    fragmentTransaction2.show(fragmentByTag2);
                                }
                                else {
                                    // The notice fragment receives only the gift sender.
                                    final Fragment fragment4 = new NoticeFragment();
                                    final Bundle bundle2 = new Bundle();
                                    final String unscramble16 = AppUtils.unscramble("g_edtetnonicu");
                                    bundle2.putString(unscramble16, sender);
                                    fragment4.setArguments(bundle2);
                                    fragmentTransaction2.add(fragment4, unscramble15);
                                }
                                fragmentTransaction2.commitAllowingStateLoss();
                                if (fragmentByTag2 != null && fragmentByTag2 instanceof NoticeFragment) {
                                    final NoticeFragment noticeFragment = (NoticeFragment)fragmentByTag2;
                                }
                            }
                        }
                    }
                }
                // This runs for every kind 3 call, whether or not a fragment was shown, and logs
                // the name of the current thread.
                final Logger2 instance7 = Logger2.Logger;
                final String unscramble17 = AppUtils.unscramble("SiinldutrtoedlGeCfGeonr");
                final StringBuilder sb2 = new StringBuilder();
                sb2.append(AppUtils.unscramble("cGuoc acGnsreiuThdedtskS=cfehi :e"));
                sb2.append(Thread.currentThread().getName());
                instance7.d(unscramble17, sb2.toString());
                return;
            }
            default: {
                // runs the script in the Cocos JS runtime, handing the result to the callback if there is one
                if (firstArg == null) {
                    // With no callback, the script runs through evalString without asking for a
                    // result.
                    Cocos2dxJavascriptJavaBridge.evalString((String)secondArg);
                    return;
                }
                // A null result means the callback is not invoked at all.
                final String evalStringWithResult = Cocos2dxJavascriptJavaBridge.evalStringWithResult((String)secondArg);
                if (evalStringWithResult != null) {
                    ((Function1)firstArg).invoke(evalStringWithResult);
                }
                return;
            }
        }
    }

    /**
     * Builds a script task whose kind is always 4, so run takes the default branch. The callback
     * may be null when the result is not needed, and the bridge is stored in thirdArg.
     */
    public LaunchTask(Function1 callback, SurfaceBridge bridge, String script) {
        kind = 4;
        firstArg = callback;
        thirdArg = bridge;
        secondArg = script;
    }
}
