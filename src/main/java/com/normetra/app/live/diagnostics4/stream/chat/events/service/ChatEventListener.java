/*
 * Declares the chat-side callbacks a listener receives: connection, incoming messages, connection
 * status, gifts, clearing, room updates and moderation actions. LiveEventService implements each
 * of them next to the player and stream listener interfaces.
 */
package com.normetra.app.live.diagnostics4.stream.chat.events.service;

public interface ChatEventListener {
    void onChatConnected();

    /**
     * Each message arrives as id, sender, a float timestamp, text, a long color and a double
     * payload size, in that order.
     */
    void onMessageReceived(
            String messageId,
            String senderId,
            float timestamp,
            String content,
            long color,
            double rawPayloadSize
    );

    void onConnectionStatus(
            int retryCount,
            int connectionState,
            long lastHeartbeatTime,
            double pingTimeMs
    );

    void onGiftReceived(
            double amount,
            float x,
            float y,
            double durationSeconds,
            boolean isCombo,
            float intensity
    );

    void onChatCleared();

    void onRoomUpdated(
            String roomName,
            int onlineUsers,
            double engagementRate,
            String language,
            int maxCapacity,
            double averageRating,
            double messageRatePerSecond,
            boolean isLocked
    );

    /**
     * Implementers bind these values by position, so reordering parameters here changes what every
     * override receives even when names look unchanged.
     */
    void onModerationAction(
            String adminId,
            String targetUserId,
            boolean muted,
            double duration,
            int level,
            boolean permanent,
            String reason
    );
}
