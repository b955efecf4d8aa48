/*
 * Callback receiving a list of users.
 */
package app.chat.msg;

import java.util.ArrayList;

public interface UserListCallback {
    void onUsers(ArrayList users);
}
