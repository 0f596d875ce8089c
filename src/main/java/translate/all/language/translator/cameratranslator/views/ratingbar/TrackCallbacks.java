package translate.all.language.translator.cameratranslator.views.ratingbar;

/**
 * Told each time the rating of a rating bar changes; fromUser is true for a touch.
 */
public interface TrackCallbacks {
    void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
}
