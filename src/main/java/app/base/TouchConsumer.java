package app.base;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_OUTSIDE is consumed; every other event goes to the view's own touch handling.
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return true;
        }
        return view != null ? view.onTouchEvent(motionEvent) : false;
    }
}
