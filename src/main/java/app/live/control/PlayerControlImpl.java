package app.live.control;

/**
 * The playback control that RalraTia registers for PlayerControl. VideoEncoderConfigs reads its four
 * checks as the encoder flags and stops it when the configs are rebuilt; the face checks read its
 * volume, the call report its listener, and the gift panel its status as the lucky count. start and
 * stop set and clear playing; reset returns it to a control never started. Otherwise it is neither
 * active, muted nor ready, with volume and status 0 and no listener.
 */
public final class PlayerControlImpl implements PlayerControl {
    private boolean playing;

    @Override
    public Callback2 getListener() {
        return null;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public int getVolume() {
        return 0;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void reset() {
        playing = false;
    }

    @Override
    public void start() {
        playing = true;
    }

    @Override
    public void stop() {
        playing = false;
    }
}
