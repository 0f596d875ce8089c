/*
 * Declares hooks that each take an event, request or response and return the same type.
 */
package ads.core;

public interface EventTracker extends EventBase {
    Event filterEvent(Event event);
    Request2 convertRequest(Request2 request);
    Event enrichEvent(Event event);
    Event sanitizeEvent(Event event);
    Response convertResponse(Response response);
}
