package hookapi;

/** What HookRegistry hands each hook call to; DatingApplication installs one at start-up. */
public interface HookCallback {
    void onHook();
}
