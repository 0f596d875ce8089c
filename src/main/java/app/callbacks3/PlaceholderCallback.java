/*
 * Implements Listener, adding nothing beyond the interface's default behaviour.
 */
package app.callbacks3;

import listeners.Listener;

public final class PlaceholderCallback implements Listener {
}
