/*
 * Contract for sending a chat session for a room and getting back a String result.
 */
package app.lazy.bd;

import app.live.model.Result2;
import app.live.proto2.RoomType;
import app.model.ChatSession;

import kotlin.coroutines.Continuation;

public interface ProfileRemoteSource {
    Object saveProfile(RoomType roomType, String str, long j, ChatSession chatSession, Continuation<? super Result2<String>> continuation);
}
