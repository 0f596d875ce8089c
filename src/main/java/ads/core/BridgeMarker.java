/*
 * Empty marker interface that declares no methods for implementors.
 */
package ads.core;

public interface BridgeMarker {}
