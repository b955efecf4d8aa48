/*
 * A mutable, serializable name and value used by NameValueList.
 */
package app.events;

import java.io.Serializable;

/**
 * HTTP 参数
 */
public final class NameValuePair implements Serializable {

    private static final long serialVersionUID = 9190718854844122495L;

    public String name;

    public String value;
}
