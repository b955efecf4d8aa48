/*
 * Named, connection-aware stream holding pins by index that accepts callbacks.
 */
package contracts;

public interface Stream extends ConnectionStates {

    int count();
    
    void attach(Callbacks callbacks);

    String getName();

    Pin get2(int index);

}
