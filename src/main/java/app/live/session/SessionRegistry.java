/*
 * Process-wide registry of SessionHandle objects keyed by session key, all sharing one
 * SessionLock. sessionFor returns the stored handle or creates one. clearAll resets the state flow
 * of every handle, removes its key from UserInfoRepository.listeners and empties both maps.
 * buildSessionKey forms a key from the current user's uid plus the given key.
 */
package app.live.session;

import com.normetra.app.live.lib_commons.model.UserInfo;

import app.data.SessionLock;
import app.data.UserInfoRepository;
import app.data.UserSession;

import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SessionRegistry {
    public static final SessionRegistry INSTANCE = new SessionRegistry();

    /** Lock shared by every session handle. */
    public static final SessionLock lock = new SessionLock();

    /**
     * ConcurrentHashMap lets several threads look up and insert handles without external locking.
     */
    public static final ConcurrentHashMap<String, SessionHandle> sessions = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, MutableStateFlow<Boolean>> loadingStates = new ConcurrentHashMap<>();

    // ── Session access ────────────────────────────────────────────────────────

    /** Builds the session key scoped to the current user's uid. */
    public static String buildSessionKey(String sessionKey) {
        // For example, uid u1 and key k give u1, then k, then a fixed suffix. With no user the
        // prefix is the text null, because StringBuilder appends a null String that way.
        StringBuilder append = new StringBuilder();
        UserInfo properties = UserSession.getUserInfo2();
        append.append(properties != null ? properties.getUid() : (String) null)
                .append(sessionKey)
                .append(AppUtils.unscramble("chumgcisnqsa__e_aetkac"));
        return append.toString();
    }

    public static SessionHandle sessionFor(String sessionKey) {
        // This fast path skips building a handle when one is already stored.
        SessionHandle existing = sessions.get(sessionKey);
        if (existing != null) {
            return existing;
        }
        SessionHandle candidate = new SessionHandle(sessionKey, lock);
        // putIfAbsent settles races between threads. If another thread stored a handle first, that
        // handle is returned and this candidate is dropped, so each key maps to one handle.
        SessionHandle previous = sessions.putIfAbsent(sessionKey, candidate);
        return previous != null ? previous : candidate;
    }

    // ── Cleanup ───────────────────────────────────────────────────────────────

    /**
     * Resets the state of every session, drops its key from the user info repository,
     * and clears all sessions and loading states.
     */
    public static void clearAll() {
        String tag = AppUtils.unscramble("CaohagtetDtSaar");
        String message = AppUtils.unscramble("clare");
        Logger2.log(tag, message);
        for (SessionHandle session : sessions.values()) {
            // Each flow is set to null before the maps are cleared, so code still holding a handle
            // sees the reset.
            session.stateFlow.setValue(null);
            UserInfoRepository.listeners.remove(session.sessionKey);
        }
        // After clearing, sessionFor builds fresh handles for any key it is asked for.
        sessions.clear();
        loadingStates.clear();
    }
}
