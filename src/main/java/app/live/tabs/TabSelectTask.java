/*
 * Runnable that calls selectTab on its owner with an index fixed at construction, on whatever
 * thread executes it.
 */
package app.live.tabs;

public final class TabSelectTask implements Runnable {
    public final MainTabController owner;
    public final int tabIndex;

    public TabSelectTask(int tabIndex, MainTabController owner) {
        this.owner = owner;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void run() {
        this.owner.selectTab(this.tabIndex);
    }
}
