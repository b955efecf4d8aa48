/*
 * Callback that receives two connection states together in one notification.
 */
package contracts;

public interface PairListener {

    void onPair(ConnectionStates.ConnectionState update1, ConnectionStates.ConnectionState update2);

}
