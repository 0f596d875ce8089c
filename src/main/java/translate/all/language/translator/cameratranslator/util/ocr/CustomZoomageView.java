/*
 * Draws extra layers over the zoomable image each time the view is drawn. After the base class
 * renders, a translucent black layer can dim the picture, and then any non-blank overlay text is
 * wrapped to the view width and drawn centred, line by line. Both features read the public fields
 * at draw time, so changing dimBackground directly only shows up after the next redraw.
 */
package translate.all.language.translator.cameratranslator.util.ocr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.jsibbold.zoomage.ZoomageView;

import kotlin.text.StringsKt;

public final class CustomZoomageView extends ZoomageView {
    public boolean dimBackground;
    public String overlayText;

    public CustomZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomZoomageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.dimBackground) {
            Paint dimPaint = new Paint();
            dimPaint.setColor(Color.parseColor("#CC000000"));
            // SRC_ATOP keeps the alpha already on the canvas, so the dim colour lands only where
            // something has been drawn.
            dimPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            canvas.drawRect(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight(), dimPaint);
        }

        String text = this.overlayText;
        // Null or whitespace-only text skips the overlay entirely.
        if (!(text == null || StringsKt.isBlank(text))) {
            text = this.overlayText;
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(-1);
            textPaint.setTextSize(35.0F);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The wrap width leaves 20 pixels free on each side.
            int maxWidth = this.getWidth() - 20 - 20;
            int padding = 20;
            StaticLayout staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, maxWidth).build();
            int textHeight = staticLayout.getHeight();
            int maxTextHeight = this.getHeight() - padding * 2;
            // Compress the line spacing when the text is taller than the view minus its padding
            float scaleFactor = textHeight > maxTextHeight ? (float) maxTextHeight / (float) textHeight : 1.0F;
            // This is a baseline for drawText, starting below the top padding. For example, with a
            // view 1000 high and text 200 high at scale 1, textY is 20 + (1000 - 200) / 2 = 420.
            float textY = (float) padding + ((float) this.getHeight() - (float) textHeight * scaleFactor) / 2.0F;
            int linecount = staticLayout.getLineCount();

            for (int i = 0; i < linecount; ++i) {
                // Lines are spaced evenly across the scaled height. For example, 3 lines with
                // textHeight 1200 and scale 0.5 are placed 200 pixels apart.
                float lineYPos = textY + (float) textHeight * scaleFactor / (float) staticLayout.getLineCount() * (float) i;
                String lineText = text.substring(staticLayout.getLineStart(i), staticLayout.getLineEnd(i));
                canvas.drawText(lineText, (float) this.getWidth() / 2.0F, lineYPos, textPaint);
            }
        }

    }

    /**
     * invalidate() triggers a redraw so onDraw shows the new text.
     */
    public final void setOverlayText(String text) {
        this.overlayText = text;
        this.invalidate();
    }
}
