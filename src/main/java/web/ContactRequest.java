package web;

/**
 * The openUrl command's request: the address the page asks the app to open. CommandExecutor
 * reads it from the page's parameters under the field's name.
 */
public final class ContactRequest {
    public final String url;

    public ContactRequest(String url) {
        this.url = url;
    }
}
