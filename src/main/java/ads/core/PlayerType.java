/*
 * Names two media player kinds, each with a lowercase label string.
 */
package ads.core;

public enum PlayerType {
    EXO_PLAYER("exoplayer"),
    MEDIA_PLAYER("mediaplayer");

    public final String label;

    PlayerType(String label) {
        this.label = label;
    }
}
