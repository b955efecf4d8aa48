// Stand-in for the IM SDK's custom attachment parser hook (the SDK is not served past 3.2.0): the app
// turns the JSON of a custom message into its attachment.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
