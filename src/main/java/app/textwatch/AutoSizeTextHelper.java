/*
 * Shrinks a TextView's text so it fits the view's content width within its line limit, and puts
 * back the starting size when fitting is switched off. The constructor takes the view's current
 * size as both the upper bound and the size to restore. create applies XML attributes and switches
 * fitting on, and setEnabled hooks the shared text watcher and layout listener onto the view. Each
 * fit runs through autofit, which measures the displayed text at the upper bound and calls the
 * binary search in findMaxTextSize only when that text overflows. The size autofit applies is
 * never below minTextSize.
 */
package app.textwatch;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.ArrayList;

import me.grantland.widget.AutofitHelper.OnTextSizeChangeListener;
import me.grantland.widget.R;

public final class AutoSizeTextHelper {

    public final TextView textView;

    public boolean enabled;
    /**
     * True only while autofit runs; it is public, so any code holding the helper can test it.
     */
    public boolean resizing;

    /**
     * Both listeners are built once, with a back reference to this helper, and are the same
     * objects setEnabled adds and removes, so toggling through setEnabled never registers them
     * twice.
     */
    public final SearchTextWatcher textWatcher = new SearchTextWatcher(this);
    public final AutoSizeLayoutListener layoutChangeListener = new AutoSizeLayoutListener(this);

    /**
     * Sizes are in pixels, and precision is the width of the search range, in pixels, at which
     * findMaxTextSize stops.
     */
    public float minTextSize;
    public float maxTextSize;
    public float precision;

    /**
     * 1 for single-line views, otherwise what getMaxLines returned at construction; autofit does
     * nothing when this is not positive or equals Integer.MAX_VALUE.
     */
    public int maxLines;

    /**
     * Stays null unless other code assigns it; autofit walks it only after the size has changed.
     */
    public ArrayList listeners;

    /**
     * Size captured at construction and restored when fitting is switched off.
     */
    public float defaultTextSize;
    /**
     * Scratch paint shared by every autofit call and reset from the view's paint each time, so no
     * measurement state carries over between calls.
     */
    public final TextPaint textPaint;

    public AutoSizeTextHelper(TextView textView) {
        Resources resources = textView.getContext().getResources();

        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        float scaledDensity = displayMetrics.scaledDensity;

        this.textView = textView;
        textPaint = new TextPaint();

        float dur = textView.getTextSize();
        if (defaultTextSize != dur)
            defaultTextSize = dur;

        TransformationMethod transformationMethod = textView.getTransformationMethod();

        // A SingleLineTransformationMethod forces one line whatever getMaxLines says, so autofit
        // takes its one-line width path.
        if (transformationMethod != null && transformationMethod instanceof SingleLineTransformationMethod)
            maxLines = 1;
        else
            maxLines = textView.getMaxLines();

        // The default minimum is 8 scaled pixels converted to pixels, so scaledDensity 2.0 gives
        // 16 px; the maximum starts at the view's current size and precision at half a pixel.
        minTextSize = scaledDensity * 8.0F;
        maxTextSize = defaultTextSize;
        precision = 0.5F;
    }

    /**
     * Builds a helper for a view inflated from XML, keeping the constructor defaults when there is
     * no attribute set and still switching fitting on. Attributes are read by index from the
     * AutofitTextView styleable: 2 is the enabled flag, 0 the minimum size and 1 the precision,
     * each falling back to the current default.
     */
    public static AutoSizeTextHelper create(TextView textView, AttributeSet attrs, int defStyleAttr) {
        AutoSizeTextHelper instance = new AutoSizeTextHelper(textView);

        boolean enabled = true;

        if (attrs != null) {
            Context touse = textView.getContext();
            int minTextSize = (int) instance.minTextSize;
            float precision = instance.precision;

            TypedArray a = touse.obtainStyledAttributes(attrs, R.styleable.AutofitTextView, defStyleAttr, 0);

            enabled = a.getBoolean(2, true);
            minTextSize = a.getDimensionPixelSize(0, minTextSize);
            precision = a.getFloat(1, precision);

            a.recycle();

            // getDimensionPixelSize already yields pixels, so unit 0 (pixels) passes the value
            // through; setMinTextSize refits only when the value differs.
            instance.setMinTextSize(minTextSize, 0);

            // Precision has no setter, so a changed value is stored here and the view is refitted
            // directly.
            if (instance.precision != precision) {
                instance.precision = precision;
                instance.autofit();
            }
        }

        // The helper starts disabled. true therefore registers the listeners and runs the first
        // fit, while false changes nothing and leaves the view unhooked.
        instance.setEnabled(enabled);
        return instance;
    }

    /**
     * Binary search between minTextSize and maxTextSize for a size at which the text fills exactly
     * maxLines lines with no line wider than targetWidth. Each call tries the midpoint. Too many
     * lines or too much width moves the upper bound down to it; too few lines or spare width moves
     * the lower bound up. With 0..40 and precision 0.5: 20 takes fewer lines, so the range becomes
     * 20..40; 30 overflows, so 20..30; then 25, and so on until the range is narrower than 0.5,
     * when the lower bound is returned.
     */
    public static float findMaxTextSize(CharSequence text, TextPaint paint, float targetWidth,
            int maxLines, float minTextSize, float maxTextSize,
            float precision, DisplayMetrics dm) {

        float fontSize = (minTextSize + maxTextSize) / 2.0F;
        StaticLayout staticLayout = null;
        int lineCount = 1;

        // Unit 0 is pixels, so fontSize is applied unchanged; the caller's paint is left at the
        // last size tried.
        paint.setTextSize(TypedValue.applyDimension(0, fontSize, dm));

        // For one line no layout is built and lineCount stays 1, so only the measured width
        // decides.
        if (maxLines != 1) {
            staticLayout = new StaticLayout(text, paint,
                    (int) targetWidth, Layout.Alignment.ALIGN_NORMAL,
                    1.0F, 0.0F, true);
            lineCount = staticLayout.getLineCount();
        }

        if (lineCount > maxLines) {
            // Stops once the range is narrower than precision and returns the lower bound.
            if (maxTextSize - minTextSize < precision)
                return minTextSize;
            return findMaxTextSize(text, paint, targetWidth,
                    maxLines, minTextSize, fontSize, precision, dm);
        }

        if (lineCount < maxLines) {
            return findMaxTextSize(text, paint, targetWidth,
                    maxLines, fontSize, maxTextSize, precision, dm);
        }

        // Reached only when the line count equals maxLines, so the widest line decides which way
        // to move.
        float maxLineWidth = 0.0F;

        if (maxLines == 1) {
            maxLineWidth = paint.measureText(text, 0, text.length());
        } else {
            for (int lineIndex = 0; lineIndex < lineCount; ++lineIndex) {
                if (staticLayout.getLineWidth(lineIndex) > maxLineWidth)
                    maxLineWidth = staticLayout.getLineWidth(lineIndex);
            }
        }

        if (maxTextSize - minTextSize < precision)
            return minTextSize;

        if (maxLineWidth > targetWidth)
            return findMaxTextSize(text, paint, targetWidth,
                    maxLines, minTextSize, fontSize, precision, dm);

        if (maxLineWidth < targetWidth)
            return findMaxTextSize(text, paint, targetWidth,
                    maxLines, fontSize, maxTextSize, precision, dm);

        // An exact width match returns the midpoint at once.
        return fontSize;
    }

    /**
     * Reads width, text and limits from the view and the fields, picks a size and applies it in
     * pixels. Nothing is resized when maxLines is unbounded or not positive, or when the content
     * width is zero or less (as it is before layout), but the resizing flag and the size
     * comparison still run.
     */
    public final void autofit() {
        TextView textView = this.textView;

        float originalSize = textView.getTextSize();
        resizing = true;

        TextPaint paint = textPaint;
        float minTextSize = this.minTextSize;
        float maxTextSize = this.maxTextSize;

        int maxLines = this.maxLines;
        float precision = this.precision;

        if (maxLines > 0 && maxLines != Integer.MAX_VALUE) {

            int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();

            if (width > 0) {

                // Measures the text as displayed after the view's transformation method, because
                // that is what has to fit.
                CharSequence text = textView.getText();
                TransformationMethod transformationMethod = textView.getTransformationMethod();

                if (transformationMethod != null) {
                    text = transformationMethod.getTransformation(text, textView);
                }

                Resources resources;

                // Falls back to system resources when the view has no context.
                Context context = textView.getContext();
                Resources systemResources = Resources.getSystem();

                if (context != null)
                    resources = context.getResources();
                else
                    resources = systemResources;

                DisplayMetrics displayMetrics = resources.getDisplayMetrics();

                // Copies the view's paint so measurement matches drawing, then measures first at
                // the upper bound.
                paint.set(textView.getPaint());
                paint.setTextSize(maxTextSize);

                // Single line: the search runs only when the full-size text is wider than the
                // content width, with a lower bound of 0, so the result can fall below minTextSize
                // until the clamp below.
                if ((maxLines == 1) && (paint.measureText(text, 0, text.length()) > (float) width)) {
                    maxTextSize = findMaxTextSize(text, paint, width,
                            maxLines, 0.0F, maxTextSize, precision, displayMetrics);
                } else {
                    // Multi-line: lays out at the upper bound and searches only when that needs
                    // more than maxLines lines; otherwise the upper bound is used as is.
                    paint.setTextSize(TypedValue.applyDimension(0, maxTextSize, displayMetrics));

                    StaticLayout layout = new StaticLayout(text, paint, width,
                            Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

                    if (layout.getLineCount() > maxLines) {
                        float finalSize = findMaxTextSize(text, paint, width,
                                maxLines, 0.0F, maxTextSize, precision, displayMetrics);
                        maxTextSize = finalSize;
                    }
                }

                // A search result below the minimum, such as 6 px against 16 px, is raised to the
                // minimum, so the text may still overflow.
                if (maxTextSize < minTextSize)
                    textView.setTextSize(0, minTextSize);
                else
                    textView.setTextSize(0, maxTextSize);

            }
        }

        resizing = false;

        // Listeners are visited only when the applied size differs from the size read at the
        // start.
        if (textView.getTextSize() != originalSize) {

            ArrayList listeners = this.listeners;

            if (listeners != null) {

                int index = 0;

                // Each registered listener is only checked for null here.
                while (index < listeners.size()) {
                    ((OnTextSizeChangeListener) listeners.get(index)).getClass();
                    ++index;
                }
            }
        }
    }

    /**
     * Acts only on a real change. Enabling hooks the watcher and layout listener and fits at once;
     * disabling unhooks both and puts back the size captured at construction.
     */
    public final void setEnabled(boolean enabled) {

        if (this.enabled != enabled) {
            this.enabled = enabled;

            SearchTextWatcher textWatcher = this.textWatcher;
            AutoSizeLayoutListener layoutChangeListener = this.layoutChangeListener;

            TextView textView2 = textView;

            if (enabled) {
                textView2.addTextChangedListener(textWatcher);
                textView2.addOnLayoutChangeListener(layoutChangeListener);
                autofit();
                return;
            }

            textView2.removeTextChangedListener(textWatcher);
            textView2.removeOnLayoutChangeListener(layoutChangeListener);
            textView2.setTextSize(0, defaultTextSize);
        }
    }

    /**
     * Converts the value from the given unit to pixels with the display metrics and refits only
     * when the pixel value differs. For example, 12 with unit 2 (sp) at scaledDensity 2.0 becomes
     * 24 px.
     */
    public final void setMinTextSize(float minTextSize, int unit) {
        Resources resources;
        Context context = textView.getContext();
        Resources systemResources = Resources.getSystem();

        if (context != null)
            resources = context.getResources();
        else
            resources = systemResources;

        minTextSize = TypedValue.applyDimension(unit, minTextSize, resources.getDisplayMetrics());

        if (minTextSize != this.minTextSize) {
            this.minTextSize = minTextSize;
            autofit();
        }
    }
}
