/*
 * Mutable per-user holder combining a chat user, an intimacy relation and a map of extras. Only
 * chatUser is set at construction; relation and extras start null until their setters run, and
 * every setter replaces its field outright.
 */
package app.live.items;

import com.normetra.app.live.lib_commons.model.NimChatUserInfo;
import com.normetra.app.live.lib_commons.model.user.IntimacyRelationInfo;

import java.util.Map;

public final class UserState {

	public NimChatUserInfo chatUser;

	public IntimacyRelationInfo relation;

	public Map<String, ? extends Object> extras;

	// Bit 1 of defaultsMask leaves chatUser null.
	public UserState(NimChatUserInfo chatUser, int defaultsMask) {
		// Only bit 1 is tested, so mask 1 or 3 drops the given chatUser while mask 0 or 2 keeps
		// it.
		NimChatUserInfo chatUserValue = (defaultsMask & 1) != 0 ? null : chatUser;
		this.chatUser = chatUserValue;
		this.relation = null;
		this.extras = null;
	}

	public final void setExtras(Map<String, ? extends Object> extras) {
		this.extras = extras;
	}

	public final void setChatUser(NimChatUserInfo chatUser) {
		this.chatUser = chatUser;
	}

	public final void setRelation(IntimacyRelationInfo relation) {
		this.relation = relation;
	}
}
