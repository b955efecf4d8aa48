/*
 * Immutable holder for three strings, name, type and value, each set once by the constructor.
 */
package app.call.state;

public final class AfterCallActionFollowData2 {
    public final String name;

    public final String type;
    public final String value;

    public AfterCallActionFollowData2(String name, String type, String value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }
}
