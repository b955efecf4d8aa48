/*
 * A view for recording audio on the anchor record screen. The constructor inflates its layout,
 * binds the child views and gives the title, content area and status icon click handlers that each
 * hold this view. startRecording checks permissions, switches the UI into its recording look,
 * wires the recorder's progress, stop and error callbacks, and then submits a launch task on the
 * recorder's executor. resetState and updateDurationText put the UI back to idle. The `recording`
 * flag and recordDuration are shared with the handler objects through public accessors.
 */
package com.normetra.app.live.internal.widget.record;

import adv.ListAppender;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.SpreadBuilder;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.app.live.R;
import com.normetra.app.live.internal.activity.AnchorRecordActivity;
import com.normetra.lib.images.InflaterProvider;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;

import app.analytics2.EventBuilder;
import app.listener.AudioConfigSubmitter;
import app.listener.DurationUpdater;
import app.listener.HideRecordAction;
import app.listener.PreferenceIntReader;
import app.listener.RecordErrorHandler;
import app.listener.RecordFinishHandler;
import app.listener.RecordSavedCallback;
import app.listener.StateListener;
import app.log.Logs;
import permission.Permissions;
import app.support2.LaunchTask;
import app.upload.UploadTask;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.AudioRecorder2;
import app.storage.UiUtils;
import app.util3.Logger2;
import app.ui.click.ViewHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AnchorRecordView extends FrameLayoutWrapper {
	public final TextView titleView;
	public final LinearLayout contentLayout;
	public final ImageView statusIcon;
	public final TextView durationView;
	public final LottieAnimationView recordAnimation;
	public final View indicatorView;
	/**
	 * Evaluated by PreferenceIntReader.INSTANCE on the first getValue and cached after that; the
	 * getter below reads it as a Number.
	 */
	public final Lazy uploadMinDuration = LazyKt.lazy(PreferenceIntReader.INSTANCE);
	public final TextView hintView;
	public final TextView timeView;
	public final TextView subtitleView;
	public final LottieAnimationView pulseAnimation;
	public final ImageView closeIcon;

	public StateListener recordHelper;
	/**
	 * Recorder used by startRecording; when it is null the UI still switches to recording but
	 * nothing is started.
	 */
	public AudioRecorder2 uploadTask;
	public Activity activity;
	public Function1<? super String, Unit> onSuccess;
	public boolean recording;
	/**
	 * Its name supplies the recording path, and its target's index supplies the time that
	 * updateDurationText shows.
	 */
	public UploadTask audioTemplateConfig;

	/**
	 * Set back to 0 at the start of every startRecording call, even one that ends in a permission
	 * request.
	 */
	public int recordDuration;

	public AnchorRecordView(final AnchorRecordActivity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

	    InflaterProvider.getInflater(context).inflate(R.layout.mb5, this, true);

	    titleView = (TextView) findViewById(R.id.j2x);
	    contentLayout = (LinearLayout) findViewById(R.id.ijl);
	    statusIcon = (ImageView) findViewById(R.id.k17);
	    durationView = (TextView) findViewById(R.id.ji_);
	    recordAnimation = (LottieAnimationView) findViewById(R.id.iqx);
	    indicatorView = findViewById(R.id.iqy);
	    hintView = (TextView) findViewById(R.id.jit);
	    timeView = (TextView) findViewById(R.id.j4z);
	    subtitleView = (TextView) findViewById(R.id.jia);
	    pulseAnimation = (LottieAnimationView) findViewById(R.id.k0n);
	    closeIcon = (ImageView) findViewById(R.id.ijf);

	    ViewHelper.setOnClickAction(titleView, new HideRecordAction(this));
	    ViewHelper.setOnClickAction(contentLayout, new AudioConfigSubmitter(this));
	    ViewHelper.setOnClickAction(statusIcon, new RecordFinishHandler(this));
    }

	private final int getUploadRecordMinDuration() {
		return ((Number) uploadMinDuration.getValue()).intValue();
	}

	/**
	 * Static bridge to the private getter for code outside this class.
	 */
	public static final int readUploadMinDuration(AnchorRecordView obj) {
        return obj.getUploadRecordMinDuration();
    }

	/**
	 * Returns the UI to idle with the title shown and clears the `recording` flag.
	 */
	public static final void resetState(AnchorRecordView obj) {
        ViewHelper.hide(obj.indicatorView);
        ViewHelper.hide(obj.statusIcon);
        ViewHelper.hide(obj.durationView);
        obj.recordAnimation.cancelAnimation();
        ViewHelper.hide(obj.recordAnimation);
        ViewHelper.show(obj.contentLayout);
        ViewHelper.show(obj.titleView);
        // Copies the last elapsed text, so timeView keeps the length just recorded.
        obj.timeView.setText(obj.durationView.getText());
        obj.recording = false;
    }

	// Starts recording when the permissions are granted, otherwise asks for them
	public static final void startRecording(AnchorRecordView obj) {
        obj.recordDuration = 0;
        Activity context = obj.activity;
        // With no activity, both the check and the request are skipped and control falls through
        // to the logging below.
        if (context != null) {
            // Collects one fixed permission plus the array from
            // Permissions.getRequiredPermissions, flattened into a single String[].
            SpreadBuilder requiredPermissions = new SpreadBuilder(2);
            requiredPermissions.add(AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"));
            requiredPermissions.addSpread(Permissions.getRequiredPermissions());
            if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(context, (String[]) requiredPermissions.toArray(new String[requiredPermissions.size()]))) {
	            AudioRecorder2 asyncTask = obj.uploadTask;
                // Guards against a second start: if the recorder is already running, it only logs
                // and returns, leaving the UI as it is.
                if (asyncTask != null && asyncTask.recording.get()) {
	                Logger2.Logger.d(AppUtils.unscramble("ArrwRVhdoeocicen"), AppUtils.unscramble("sRdiogurrsdeaie tnrroitRncctre ng"));
                    return;
                }
                // The UI switches before the recorder is checked, so a null recorder still leaves
                // the view in its recording look.
                obj.recording = true;
                obj.statusIcon.setImageResource(R.mipmap.n_v);
                ViewHelper.show(obj.statusIcon);
                ViewHelper.show(obj.durationView);
                ViewHelper.show(obj.recordAnimation);
                obj.recordAnimation.playAnimation();
                ViewHelper.hide(obj.indicatorView);
                ViewHelper.hide(obj.contentLayout);
                ViewHelper.hide(obj.titleView);
                ViewHelper.hide(obj.hintView);
	            asyncTask = obj.uploadTask;
                if (asyncTask != null) {
	                UploadTask uploadTask = obj.audioTemplateConfig;
	                String audioRecordPath;
	                // Falls back to a fixed unscrambled name when the config or its name is null.
	                if (uploadTask == null || (audioRecordPath = uploadTask.name) == null) {
		                audioRecordPath = AppUtils.unscramble("dldauuoa_ifte");
	                }
	                DurationUpdater durationUpdater = new DurationUpdater(obj);
	                RecordSavedCallback recordSavedCallback = new RecordSavedCallback(obj);
	                RecordErrorHandler recordErrorHandler = new RecordErrorHandler(obj);
	                // Callbacks are assigned before the task is submitted, so a task running on
	                // the executor thread cannot report progress or an error before they are set.
	                asyncTask.onProgress = durationUpdater;
	                asyncTask.onStopped = recordSavedCallback;
	                asyncTask.onError = recordErrorHandler;
	                asyncTask.executor.execute(new LaunchTask(asyncTask, 2, audioRecordPath, recordErrorHandler));
                }
                return;
            }
            // Permissions are missing: the request goes out with a rationale string and request
            // code 5007, and the answer arrives through the activity's permission-result callback.
            String appString = AppResources.getAppString(R.string.tpi);
            Activity context2 = obj.activity;
            SpreadBuilder requiredPermissions2 = new SpreadBuilder(2);
            requiredPermissions2.add(AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"));
            requiredPermissions2.addSpread(Permissions.getRequiredPermissions());
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(context2, appString, 5007, (String[]) requiredPermissions2.toArray(new String[requiredPermissions2.size()]));
        }

		// Reached when the activity is null or after a permission request; it logs and then sends
		// an analytics event.
		Logger2.log(AppUtils.unscramble("ArrwRVhdoeocicen"),
				AppUtils.unscramble("cPs eeilkohisscafemnr"));
		EventBuilder event = new EventBuilder(AppUtils.unscramble("arotnr_seaos_udrthcc"));
		event.putParam(
				ListAppender.append("0", event, AppUtils.unscramble
						("ssttua"), "rnesoa"),
				AppUtils.unscramble("cPs eeilkohisscafemnr"));
		Logs.Defaults.flush(event, false, 3);
    }

	public final UploadTask getAudioTemplateConfig() {
        return audioTemplateConfig;
    }

	public final Function1<String, Unit> getOnSuccess() {
        return (Function1<String, Unit>) onSuccess;
    }

	public final void setAudioTemplateConfig(UploadTask uploadTask) {
        audioTemplateConfig = (uploadTask);
    }

	public final void setOnSuccess(Function1<? super String, Unit> function1) {
        onSuccess = function1;
    }

	/**
	 * Like resetState, but it leaves the title as it is and shows the config target's index
	 * formatted as a duration, or 0 when the config or target is null.
	 */
	public final void updateDurationText() {
		ViewHelper.hide(indicatorView);
		ViewHelper.hide(statusIcon);
		ViewHelper.hide(durationView);
		recordAnimation.cancelAnimation();
		ViewHelper.hide(recordAnimation);
		ViewHelper.show(contentLayout);
		timeView.setText(UiUtils.formatDuration(
		        audioTemplateConfig != null && audioTemplateConfig.target != null ? audioTemplateConfig.target.index : 0));
		recording = false;
	}

	public final int getRecordDuration() {
        return recordDuration;
    }

	public final void setRecordDuration(int i) {
        recordDuration = (i);
    }

	/**
	 * Sets only the flag; the views are not changed.
	 */
	public final void setRecording(boolean z) {
        recording = (z);
    }
}
