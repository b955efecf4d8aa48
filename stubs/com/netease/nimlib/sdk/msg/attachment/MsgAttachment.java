// Stand-in for the IM SDK's message attachment (the SDK is not served past 3.2.0): the payload of a
// message, written out as JSON; send tells the copy for the wire from the one kept locally.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
