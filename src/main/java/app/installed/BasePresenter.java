/*
 * Abstract presenter base that adds nothing to TaskRunner2; both list presenters extend it for
 * their task callbacks.
 */
package app.installed;

import ui.base.TaskRunner2;

public abstract class BasePresenter extends TaskRunner2 {

}
