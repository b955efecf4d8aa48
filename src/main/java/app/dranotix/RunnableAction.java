/*
 * Adapts a Kotlin Function0 to Runnable; run invokes the action once, whatever the mode value is.
 */
package app.dranotix;

import kotlin.jvm.functions.Function0;

public final class RunnableAction implements Runnable {
    public final int mode;
    public final Function0 action;

    public RunnableAction(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
