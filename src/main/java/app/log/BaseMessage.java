/*
 * A Logger that discards everything. All three methods have empty bodies, so logging through this
 * class has no effect.
 */
package app.log;

public final class BaseMessage implements Logger {

    @Override
    public final void error(String message, String outputType, Throwable throwable) {
    }

    @Override
    public final void debug(String tag, String message) {
    }

    @Override
    public final void error(String message, String outputType) {
    }


}
