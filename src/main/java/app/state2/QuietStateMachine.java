/*
 * StateMachine whose state-change hook does nothing, so transitions are not reported.
 */
package app.state2;

public abstract class QuietStateMachine extends StateMachine {
    @Override
    public final void onStateChanged(ConnectionState old, ConnectionState new_value) {}
}
