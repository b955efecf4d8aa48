package app.login2;

import com.google.android.gms.tasks.OnSuccessListener;

import rQa.kg_2;

/**
 * Adapts a Play services success listener to a one-argument callback. The result passes through
 * unchanged.
 */
public final class SuccessCallback implements OnSuccessListener {

    public final kg_2 callback;

    public SuccessCallback(kg_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object it) {

        callback.invoke(it);

    }
}
