package translate.all.language.translator.cameratranslator.views.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class PartialView extends RelativeLayout {
    public ImageView backgroundImage;
    public int height;
    public ImageView foregroundImage;
    public int width;
    /**
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public PartialView(Context context, int tag, int width, int height, int padding) {
        super(context);
        this.width = width;
        this.height = height;
        // The rating bars read this tag back as an int star index and compare it with
        // ceil(rating).
        setTag(tag);
        setPadding(padding, padding, padding, padding);
        initViews();
    }

    public final void initViews() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        setLayoutParams(layoutParams);
        // A width or height of 0 means WRAP_CONTENT.
        LayoutParams fillParentLayoutParams = new RelativeLayout.LayoutParams(this.width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : this.width, this.height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : this.height);
        // Rule 13 is RelativeLayout.CENTER_IN_PARENT.
        fillParentLayoutParams.addRule(13);
        foregroundImage = new ImageView(getContext());
        foregroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(foregroundImage, fillParentLayoutParams);
        backgroundImage = new ImageView(getContext());
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The background image is added after the foreground, so it draws on top of it.
        addView(backgroundImage, fillParentLayoutParams);
        resetLevels();
    }

    /**
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. Can be 0 to not look for defaults.
     */
    public PartialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Zero size makes initViews use WRAP_CONTENT for both images.
        this.height = 0;
        this.width = 0;
        initViews();
    }


    /**
     * Fills the foreground image by the fractional part of level and the background image
     * by the rest; a whole number fills the foreground image completely.
     */
    public final void setPartialFill(float level) {
        // Only the fractional part sets the fill. Example: 2.5 gives 5000, so each image gets half
        // of the 0–10000 level range. 3.0 gives 0, which becomes 10000 (full).
        int intLevel = (int) (level % 1 * 10000);
        intLevel = intLevel == 0 ? 10000 : intLevel;
        foregroundImage.setImageLevel(intLevel);
        backgroundImage.setImageLevel(10000 - intLevel);
    }

    /**
     * Empty star: foreground at level 0, background at the full 10000.
     */
    public final void resetLevels() {
        foregroundImage.setImageLevel(0);
        backgroundImage.setImageLevel(10000);
    }
}
