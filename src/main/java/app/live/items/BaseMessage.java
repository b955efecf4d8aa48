/*
 * Holds the content, sender and UserState shared by the message classes that extend it.
 */
package app.live.items;

public class BaseMessage {

	public final String content;

	public final String sender;

	public final UserState user;

	public BaseMessage(String content, String sender, UserState user) {
		this.content = content;
		this.sender = sender;
		this.user = user;
	}
}
