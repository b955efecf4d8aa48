/*
 * Tracks app sessions from foreground reports and keeps persisted counters in the host's
 * SessionState, reading each value under its monitor. initSession must run first; until then
 * sessionStartMillis is 0 and setForeground only records the report in pendingActive. Afterwards,
 * a switch to foreground calls startSession, which resumes the current session or begins a new
 * one. A switch to background calls pauseSession, which adds the foreground time to the stored
 * duration and either sends the end event or keeps it pending. Events are built by
 * createSessionEvent and passed to the executor.
 */
package app.session5;

import app.chat.failure.ActionRunnable;

import app.core.AppContextHolder;

import app.pipeline.Tracker2;
import app.device5.TrackingManager;

import app.dispatch3.DispatchMarker;
import app.dispatch3.EventDispatcher;
import app.dispatch3.ThreadHub;

import app.lifecycle.ForegroundListener;
import app.lifecycle.ForegroundMonitor;

import app.logfactory.LoggerFactory;

import app.logging.LogOutput;
import app.logging.Logger;

import app.payload.EventType;
import app.payload.PayloadProvider;
import app.payload.TrackedEvent;

import app.live.flow.DispatchRunnable;

import app.runtime.ServiceContext;

import app.settings6.AppContext;
import app.settings6.AppContextBase;
import app.settings6.SessionState;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionManager implements SessionHandle, ForegroundListener {
    public static final Logger LOG;

    static {
        LogOutput output = AppContextHolder.logOutput();
        LOG = LoggerFactory.create(output, output, AppUtils.unscramble("Tekracr"), AppUtils.unscramble("SoasaeniresMgn"));
    }

    public final ServiceContext config;
    public final AppContextBase host;
    public final Tracker2 settings;
    public final ForegroundMonitor uploader;
    /**
     * Callback2 instances notified on every setForeground call, including repeated or early ones.
     */
    public final List listeners = Collections.synchronizedList(new ArrayList<>());
    /**
     * Foreground state reported before initSession ran; initSession prefers it over the monitor's
     * own state.
     */
    public Boolean pendingActive = null;
    public boolean paused = false;
    public boolean active = false;
    /**
     * 0 until initSession, then the start of the current foreground span; pauseSession measures
     * elapsed time from it.
     */
    public long sessionStartMillis = 0L;

    public SessionManager(AppContext host, ServiceContext config, TrackingManager settings) {
        this.config = config;
        this.host = host;
        this.settings = settings;
        // The monitor is built here, but this manager registers as its listener only at the end of
        // initSession.
        this.uploader = new ForegroundMonitor(config.context, config.store);
    }

    @Override
    public final synchronized void setForeground(boolean app_in_foreground) {
        LOG.debug(AppUtils.unscramble("Aetsntia ectc  aoegsdhvt a h") + (app_in_foreground ? AppUtils.unscramble("aecivt") : AppUtils.unscramble("iicatenv")));
        ArrayList callbacks = app.imageload.AppUtils.copyListSafely(listeners);
        // Listeners are notified before any state check. They hear every report, including
        // duplicates and reports that arrive before initSession.
        if (!callbacks.isEmpty()) {
            ((EventDispatcher) config.store).post(new NotifyTask(callbacks, app_in_foreground));
        }
        // Before initSession, only the latest report is kept, for initSession to read.
        if (sessionStartMillis == 0L) {
            LOG.debug(AppUtils.unscramble("Ntd,tiatsoretn eet gl  ynaaeictsis tettt ivai"));
            pendingActive = Boolean.valueOf(app_in_foreground);
            return;
        }
        if (active == app_in_foreground) {
            LOG.debug(AppUtils.unscramble("Dcs,outtnp igtragen eiial"));
            return;
        }
        active = app_in_foreground;
        if (!app_in_foreground) {
            paused = true;
            pauseSession();
            return;
        }
        paused = false;
        startSession();
    }

    /**
     * The resume window is measured from the stored session start, which a resume never updates,
     * so repeated resumes don't push it back. Example: if secondsToMillis(resumeWindow) gives
     * 30000 and the stored start is 1000000, a start at 1020000 resumes and raises the activation
     * count. A start at 1040000 instead begins session number n+1 with count 1.
     */
    public final void startSession() {
        boolean eventsEnabled = ((AppContext) host).getConfig().getSettings().session.enabled;
        long sessionStartTime = System.currentTimeMillis();
        // Set on both paths, so pauseSession always measures from the latest switch to foreground.
        sessionStartMillis = sessionStartTime;
        SessionState startState = ((AppContext) host).getSessionState();
        long startMillis;
        synchronized (startState) {
            startMillis = startState.startMillis;
        }

        // Resume the current session while inside the resume window, otherwise begin a new one
        if (sessionStartTime <= app.device.AppUtils.secondsToMillis(((AppContext) host).getConfig().getSettings().session.resumeWindow) + startMillis) {
            LOG.debug(AppUtils.unscramble("Wnswwcn vuhsi mgets ittnedecionatniooiinncer  ,i"));
            SessionState tracker = ((AppContext) host).getSessionState();
            SessionState countState = ((AppContext) host).getSessionState();
            int activationCount;
            synchronized (countState) {
                activationCount = countState.activationCount;
            }
            // A resume keeps the start time, duration and session number, and only counts one more
            // activation.
            tracker.setActivationCount(activationCount + 1);
        } else {
            ((AppContext) host).getSessionState().setStartMillis(sessionStartTime);
            ((AppContext) host).getSessionState().setEnded(false);
            ((AppContext) host).getSessionState().setDurationMillis(0L);
            ((AppContext) host).getSessionState().setActivationCount(1);
            SessionState tracker2 = ((AppContext) host).getSessionState();
            SessionState numberState = ((AppContext) host).getSessionState();
            long sessionNumber;
            synchronized (numberState) {
                sessionNumber = numberState.sessionNumber;
            }
            // The session number rises only when a new session begins; the first session ever is
            // numbered 1 by initSession.
            tracker2.setSessionNumber(sessionNumber + 1L);

            synchronized (((AppContext) host).getSessionState()) {
                SessionState pendingState = ((AppContext) host).getSessionState();
                PayloadProvider currentPayload;
                synchronized (pendingState) {
                    currentPayload = pendingState.pendingEndEvent;
                }
                // The previous session's deferred end event goes to the session queue before the
                // new begin event is built, unless the host is disabled. It is cleared either way.
                // This happens even when session events are turned off.
                if (currentPayload != null) {
                    LOG.debug(AppUtils.unscramble("Qnfdseodgre  eesne  durnussenoediti "));
                    if (!((AppContext) host).isDisabled()) {
                        ((AppContext) host).getSessionQueue().add(currentPayload);
                    }
                    ((AppContext) host).getSessionState().setPendingEndEvent(null);
                }
            }

            // With session events off, the new session's counters are still reset, but no begin
            // event is sent.
            if (!eventsEnabled) {
                LOG.debug(AppUtils.unscramble("Soieoegss ltteed,rssa  idin ssnboacisnn"));
                return;
            }

            LOG.debug(AppUtils.unscramble("Qns nsesn ngotusiubeidge e io"));
            TrackedEvent sessionBeginEvent = createSessionEvent(sessionStartTime, true);
            DispatchMarker marker = config.store;
            DispatchRunnable task = new DispatchRunnable(8, this, sessionBeginEvent);
            EventDispatcher dispatcher = (EventDispatcher) marker;
            ThreadHub.getExecutor().execute(dispatcher.createMessage(task));
        }
    }

    /**
     * A begin event always carries duration 0 and activation count 1. An end event carries the
     * stored total duration and activation count, so it must be built after pauseSession has added
     * the latest foreground span. Both use config.id and the host's install start time.
     */
    public final TrackedEvent createSessionEvent(long time, boolean isBegin) {
        if (isBegin) {
            return TrackedEvent.create(EventType.SessionBegin, config.id, ((AppContext) host).getInstallState().getStartTime(), time, 0L, true, 1);
        }
        long id = config.id;
        AppContext context = (AppContext) host;
        long installTime = context.getInstallState().getStartTime();
        SessionState durationState = context.getSessionState();
        long duration;
        synchronized (durationState) {
            duration = durationState.durationMillis;
        }
        SessionState countState = context.getSessionState();
        int activationCount;
        synchronized (countState) {
            activationCount = countState.activationCount;
        }
        return TrackedEvent.create(EventType.SessionEnd, id, installTime, time, duration, true, activationCount);
    }

    public final void pauseSession() {
        boolean eventsEnabled = ((AppContext) host).getConfig().getSettings().session.enabled;
        long pauseTime = System.currentTimeMillis();
        SessionState tracker = ((AppContext) host).getSessionState();
        // Duration is added before the ended check, so foreground time still counts after the end
        // event was sent. Example: stored 40000, foreground since 100000 and a pause at 115000
        // store 55000.
        long elapsed = pauseTime - sessionStartMillis;
        SessionState durationState = ((AppContext) host).getSessionState();
        long duration;
        synchronized (durationState) {
            duration = durationState.durationMillis;
        }
        tracker.setDurationMillis(duration + elapsed);

        SessionState endedState = ((AppContext) host).getSessionState();
        boolean ended;
        synchronized (endedState) {
            ended = endedState.ended;
        }
        // Once the session is marked ended, later pauses only add duration. Nothing is sent until
        // startSession begins a new session.
        if (ended) {
            LOG.debug(AppUtils.unscramble("Sodestwwognay i iiles,nediasrhb non etsd ant r"));
            return;
        }

        SessionState numberState = ((AppContext) host).getSessionState();
        long sessionNumber;
        synchronized (numberState) {
            sessionNumber = numberState.sessionNumber;
        }

        // Inside the end window the end event is kept pending instead of being sent now
        boolean deferEnd = false;
        // The first session never defers its end event. Later sessions defer when the pause falls
        // within the end window, measured from the stored session start.
        if (sessionNumber > 1L) {
            SessionState startState = ((AppContext) host).getSessionState();
            long startMillis;
            synchronized (startState) {
                startMillis = startState.startMillis;
            }
            deferEnd = pauseTime <= app.device.AppUtils.secondsToMillis(((AppContext) host).getConfig().getSettings().session.endWindow) + startMillis;
        }

        // A deferred end leaves ended false, so each later pause within the window replaces the
        // pending event with one carrying the larger duration. A pause after the window sends the
        // end event directly. startSession queues any pending event when a new session begins.
        if (deferEnd) {
            LOG.debug(AppUtils.unscramble("Uia intce ahspconsds degdne"));
            if (eventsEnabled) {
                TrackedEvent pauseEvent = createSessionEvent(pauseTime, false);
                ((AppContext) host).getSessionState().setPendingEndEvent(pauseEvent);
                DispatchMarker marker = config.store;
                ActionRunnable task = new ActionRunnable(this, 14);
                EventDispatcher dispatcher = (EventDispatcher) marker;
                ThreadHub.getExecutor().execute(dispatcher.createMessage(task));
            }
        } else {
            // On this path the session is marked ended and any pending end event is dropped,
            // whether or not events are enabled.
            LOG.debug(AppUtils.unscramble("Qns tnisnsui ueogeedsde n o"));
            if (eventsEnabled) {
                TrackedEvent pauseEvent = createSessionEvent(pauseTime, false);
                DispatchMarker marker = config.store;
                DispatchRunnable task = new DispatchRunnable(8, this, pauseEvent);
                EventDispatcher dispatcher = (EventDispatcher) marker;
                ThreadHub.getExecutor().execute(dispatcher.createMessage(task));
            }
            ((AppContext) host).getSessionState().setEnded(true);
            ((AppContext) host).getSessionState().setPendingEndEvent(null);
        }

        if (!eventsEnabled) {
            LOG.debug(AppUtils.unscramble("Soieoegss ltteed,rssa  idin ssnboacisnn"));
        }
    }

    @Override
    public final synchronized void onReset() {
    }

    /**
     * Returns the activation count of the current session, not the session number.
     */
    public final synchronized int getSessionCount() {
        SessionState countState = ((AppContext) host).getSessionState();
        int activationCount;
        synchronized (countState) {
            activationCount = countState.activationCount;
        }
        return activationCount;
    }

    /**
     * While active, returns the session's total foreground time so far: the stored duration plus
     * the running span. Otherwise it returns the time since config.id, not the stored duration.
     */
    public final synchronized long getElapsedTime() {
        if (active) {
            long elapsed = System.currentTimeMillis() - sessionStartMillis;
            SessionState durationState = ((AppContext) host).getSessionState();
            long duration;
            synchronized (durationState) {
                duration = durationState.durationMillis;
            }
            return duration + elapsed;
        }
        return System.currentTimeMillis() - config.id;
    }

    public final synchronized long getSessionStartMillis() {
        return sessionStartMillis;
    }

    /**
     * sessionStartMillis takes config.id, which is also stored here as the session start time.
     * Once it is nonzero, setForeground stops deferring to pendingActive. With no session yet, the
     * first one is created active, with number 1 and count 1, and no begin event is sent.
     * Otherwise the foreground state is applied through setForeground(true). That state comes from
     * pendingActive if reported early, or else from the monitor. A background state leaves active
     * false.
     */
    public final synchronized void initSession() {
        sessionStartMillis = config.id;
        SessionState numberState = ((AppContext) host).getSessionState();
        long sessionNumber;
        synchronized (numberState) {
            sessionNumber = numberState.sessionNumber;
        }
        if (sessionNumber <= 0L) {
            LOG.debug(AppUtils.unscramble("Sinii f ctdin lt tgrngahanliansatreihu itz"));
            active = true;
            ((AppContext) host).getSessionState().setSessionNumber(1L);
            ((AppContext) host).getSessionState().setStartMillis(config.id);
            ((AppContext) host).getSessionState().setDurationMillis(0L);
            ((AppContext) host).getSessionState().setActivationCount(1);
        } else {
            Boolean wasActive = pendingActive;
            boolean isForeground = wasActive != null ? wasActive.booleanValue() : uploader.inForeground;
            if (isForeground) {
                LOG.debug(AppUtils.unscramble("Sihtita ssvn  te raineewgtcta"));
                setForeground(true);
            } else {
                LOG.debug(AppUtils.unscramble("Sihtiaennent aiaesv cg wi tttsr"));
            }
        }
        // Removing then adding registers this manager with the monitor once, even if initSession
        // runs again.
        List foregroundListeners = uploader.listeners;
        foregroundListeners.remove(this);
        foregroundListeners.add(this);
    }
}
