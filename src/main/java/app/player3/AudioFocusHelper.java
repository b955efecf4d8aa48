/*
 * Requests music-stream audio focus for a BaseVideoView and reacts to focus changes by resuming,
 * ducking or pausing that view. onAudioFocusChange records the new state at once but applies its
 * effect later on the main thread through a Handler, reaching the view through a weak reference.
 * playPending and pausedByFocus carry state between calls: a denied request or a pause caused by
 * focus loss makes the next gain start playback.
 */
package app.player3;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import app.util3.AppUtils;

import java.lang.ref.WeakReference;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.aB;

/**
 @UseCase 音频应用会获得音频焦点的类
 */
public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

	public final WeakReference<BaseVideoView> viewRef;
	public final AudioManager audioManager;

	public final Handler handler = new Handler(Looper.getMainLooper());

	public boolean playPending = false;
	public boolean pausedByFocus = false;

	/**
	 @UseCase 当前音频焦点状态
	 */
	public int focusState = AudioManager.AUDIOFOCUS_NONE;

	public AudioFocusHelper(BaseVideoView videoView) {
		viewRef = new WeakReference<>(videoView);
		audioManager = (AudioManager) videoView.getContext().getApplicationContext().getSystemService(AppUtils.unscramble("auiod"));
	}

	@Override
	public void onAudioFocusChange(final int focusChange) {
		// A repeated notification of the state already recorded is ignored.
		if (focusState == focusChange) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				BaseVideoView videoView = viewRef.get();
				// The view may have been garbage-collected before the posted task runs.
				if (videoView == null) return;

				switch (focusChange) {
					case AudioManager.AUDIOFOCUS_GAIN:
					case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
						if (playPending || pausedByFocus) {
							videoView.start();
							playPending = false;
							pausedByFocus = false;
						}
						// Volume goes back to 1.0 on both channels only while videoView.lN is
						// false.
						if (!videoView.lN) {
							aB player = videoView.y;
							if (player != null) {
								player.lN(1.0f, 1.0f);
							}
						}
						break;
					case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
						// We only need to reduce the volume, no need to pause.
						if (videoView.isPlaying() && !videoView.lN) {
							aB player = videoView.y;
							if (player != null) {
								// Ducking sets both channels to 0.1, a tenth of full volume.
								player.lN(0.1f, 0.1f);
							}
						}
						break;
					case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
					case AudioManager.AUDIOFOCUS_LOSS:
						if (videoView.isPlaying()) {
							pausedByFocus = true;
							videoView.pause();
						}
						break;
				}
			}
		});
		focusState = focusChange;
	}

	public void requestFocus() {
		// No new request is made while focus is already held.
		if (focusState == AudioManager.AUDIOFOCUS_GAIN) {
			return;
		}
		if (audioManager == null) return;

		if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)) {
			focusState = AudioManager.AUDIOFOCUS_GAIN;
		} else {
			playPending = true;
		}
	}
}
