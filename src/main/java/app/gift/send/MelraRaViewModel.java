package app.gift.send;

import app.livedata.BooleanValue;

public final class MelraRaViewModel extends androidx.lifecycle.ViewModel {
    /**
     * MelraRaActionCoroutine sets this to true after a successful submit.
     */
    public final BooleanValue state = new BooleanValue(null);
}
