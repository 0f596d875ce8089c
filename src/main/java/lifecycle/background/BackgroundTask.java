/*
 * Runnable that calls unpauseAction on the owning listener's handler for action 0 and pauseAction
 * for any other value, on whatever thread runs it.
 */
package lifecycle.background;

public final class BackgroundTask implements Runnable {
    public final int action;  // 0 = unpause, otherwise pause
    public final AppBackgroundListener owner;

    public BackgroundTask(final AppBackgroundListener owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                this.owner.handler.unpauseAction();
                return;
            }
            default:
                this.owner.handler.pauseAction();
        }
    }
}
