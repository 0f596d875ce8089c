/*
 * Lists the two video finish outcomes, and getValue returns the string each one carries.
 */
package ads.core;

public enum VideoFinishEvent implements ValueProvider {
    FINISH_SUCCESS("video_finish_success"),
    FINISH_FAILURE("video_finish_failure");
    

    public final String value;

    VideoFinishEvent(String str) {
        this.value = str;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
