/*
 * Plain data holder for a chat room, used as a PresenterModel. Every field is public and mutable,
 * and the class has no behaviour, so code that holds an instance reads and writes the fields
 * directly with no checks.
 */
package app.chatroom;

import app.gift.attachment.ContentMessage;
import app.gift.attachment.FollowMessage;
import app.gift.attachment.GiftAttachment;
import app.gift.attachment.GiftMsgAttachment;
import app.gift.attachment.UserCardAttachment;
import app.gift.attachment.UserInfo2;
import app.presenter.PresenterModel;

import java.util.Map;

public final class ChatController implements PresenterModel {

    public UserInfo2 roomType;

    public String tag;

    public String authInfo;

    public FollowMessage routeInfo;

    public ContentMessage customFields;

    public UserCardAttachment queueInfo;

    public GiftMsgAttachment memberLimit;

    public GiftAttachment extension;

    public String announcement;

    /**
     * Despite its name, this is a map from String to Object, not a single id string.
     */
    public Map<String, Object> creatorId;

    public String roomName;

    public String roomId;
}
