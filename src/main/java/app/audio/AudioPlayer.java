/*
 * Wraps one Android MediaPlayer and reports lifecycle steps to a PlaybackListener as integer
 * codes. play builds the player on demand through createPlayer, resets it, sets the source and
 * starts asynchronous preparation. PreparedListener then marks it prepared and calls start.
 * CompletionListener and ErrorListener share this instance and read or clear its prepared flag.
 * release tears everything down and nulls the player, so the next play builds a fresh one.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import app.util3.AppUtils;

import java.util.Arrays;

public final class AudioPlayer {
    public static final String TAG = AppUtils.unscramble("d-q") + AudioPlayer.class.getSimpleName();

    public final Context context;

    /**
     * Null until createPlayer runs and again after release; each use re-reads the field and checks
     * for null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Assigned from outside; release clears it, so events are dropped until it is set again.
     */
    public PlaybackListener listener;

    /**
     * Read only when a new player is built, so changing it later leaves an existing player's gain
     * unchanged.
     */
    public boolean muted;
    /**
     * Set by PreparedListener and cleared by reset and play; CompletionListener reports completion
     * only while it is true.
     */
    public boolean prepared;

    /**
     * Starts at 1.0 and is replaced by the stream volume fraction when a player is built; it is
     * logged, not applied.
     */
    public float volume;

    public String dataSource;

    public AudioPlayer(Context context) {
        this.context = context;
        this.volume = 1.0F;
        this.dataSource = AppUtils.unscramble("");
    }

    /**
     * Event 11 is sent even when no player exists; if start throws, the player is reset and no
     * event goes out.
     */
    public final void start() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }

            this.dispatchEvent(11);
            Log.d(TAG, AppUtils.unscramble("psParlt yayalt"));
        } catch (Exception e) {
            this.reset();
        }
    }

    public final void stop() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }

        } catch (Exception e) {
            this.reset();
        }
    }

    /**
     * prepared is cleared only when the native reset succeeds; exceptions are swallowed so the
     * error path can always call this.
     */
    public final void reset() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }

            this.prepared = false;
        } catch (Exception e) {
        }
    }

    /**
     * Callbacks are detached before stopping so the native player no longer reaches this object
     * once torn down.
     */
    public final void release() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setOnPreparedListener(null);
            }

            mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setOnErrorListener(null);
            }

            mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setOnPreparedListener(null);
            }

            mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(null);
            }

            mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }

            mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }

            this.listener = null;
        } catch (Exception e) {
        } finally {
            // Always try to free the native player, even if teardown failed halfway.
            try {
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
            } catch (Exception e) {
            }
        }

        // Runs whether or not teardown threw an Exception, so the next createPlayer allocates a
        // new player.
        this.mediaPlayer = null;
    }

    public final void createPlayer() {
        // Event 0 goes out on every call, even when a player already exists and nothing else is
        // done.
        this.dispatchEvent(0);
        if (this.mediaPlayer == null) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            this.mediaPlayer = mediaPlayer;
            mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setOnErrorListener(new ErrorListener(this));
            }

            mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setOnPreparedListener(new PreparedListener(this));
            }

            AudioManager audioManager = (AudioManager) this.context.getSystemService(AppUtils.unscramble("auiod"));
            int maxVolume = audioManager.getStreamMaxVolume(3);
            int volume = audioManager.getStreamVolume(3);
            // For example, stream volume 5 with a maximum of 15 gives 5 / 15.0 ≈ 0.333; a maximum
            // of 0 gives a non-finite float, not an exception.
            this.volume = (float) volume / ((float) maxVolume * 1.0F);
            // The gain applied to both channels is all or nothing: 0 when muted, otherwise full.
            float audioVolume = this.muted ? 0.0F : 1.0F;

            String message = AppUtils.unscramble("m:uedt") + this.muted + AppUtils.unscramble(" mlou:ve") + audioVolume;
            Log.i(TAG, message);
            Log.i(TAG, AppUtils.unscramble("vem:luo") + audioVolume);
            MediaPlayer mp = this.mediaPlayer;
            if (mp != null) {
                mp.setVolume(audioVolume, audioVolume);
            }
            Log.i(TAG,
                    String.format(
                            AppUtils.unscramble("ve o:mmo%xeV:ma%llmsesm%Vo,uu:ul s,"),
                            Arrays.copyOf(new Object[]{volume, maxVolume, this.volume}, 3)
                    )
            );
        }
    }

    /**
     * A null or empty source only clears prepared and stores the value; no player is created.
     */
    public final void play(String dataSource) {
        this.prepared = false;
        this.dataSource = dataSource;
        if (!TextUtils.isEmpty(dataSource)) {
            try {
                this.createPlayer();
                // Returns an existing player to the idle state, which MediaPlayer requires before
                // setDataSource can be called again.
                this.reset();
                MediaPlayer mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.setDataSource(this.dataSource);
                }

                mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.setAudioStreamType(3);
                }

                mediaPlayer = this.mediaPlayer;
                if (mediaPlayer != null) {
                    // Returns at once; PreparedListener later starts playback, and errors arrive
                    // through ErrorListener.
                    mediaPlayer.prepareAsync();
                }
            } catch (Exception e) {
                Log.i(TAG, AppUtils.unscramble("il rtr:arPoeinyr e") + e);
                this.reset();
            }
        }
    }

    public final void dispatchEvent(int event) {
        PlaybackListener listener = this.listener;
        if (listener != null) {
            listener.onEvent(event);
        }
    }
}
