/*
 * A mutable key and value pair that serves as one entry of a ParamList.
 */
package app.report4;

import java.io.Serializable;

public final class NameValuePair implements Serializable {
    public String key;
    public String value;

    public NameValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
