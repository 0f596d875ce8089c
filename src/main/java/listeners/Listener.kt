package listeners

/** A listener with no callbacks of its own, implemented by placeholder callbacks. */
interface Listener
