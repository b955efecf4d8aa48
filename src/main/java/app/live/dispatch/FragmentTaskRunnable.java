/*
 * Delivers a list to a camera holder when run: kind 0 casts the first object to the holder and the
 * second to a List, and other kinds do nothing.
 */
package app.live.dispatch;





import java.util.List;

public final class FragmentTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public FragmentTaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                ((CameraHolder) obj2).deliverResults((List) obj);
                return;
        }
    }
}
