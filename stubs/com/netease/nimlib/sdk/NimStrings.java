package com.netease.nimlib.sdk;

/**
 * Stand-in for the IM SDK's status bar texts (the SDK is not served past 3.2.0): the texts that the
 * SDK shows in its message notifications, which the app replaces with its own.
 */
public class NimStrings {
    public String status_bar_multi_messages_incoming;
    public String status_bar_image_message;
    public String status_bar_audio_message;
    public String status_bar_custom_message;
    public String status_bar_file_message;
    public String status_bar_location_message;
    public String status_bar_notification_message;
    public String status_bar_ticker_text;
    public String status_bar_unsupported_message;
    public String status_bar_video_message;
    public String status_bar_hidden_message_content;
}
