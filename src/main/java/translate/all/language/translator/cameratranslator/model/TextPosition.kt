package translate.all.language.translator.cameratranslator.model

import android.graphics.Rect

/**
 * Where one recognised line sits on the image: its left edge and vertical centre, the height of
 * its smallest word, its box, its angle and the index of the block it belongs to.
 */
data class TextPosition(
    val x: Float,
    val y: Float,
    val textSize: Float,
    val rect: Rect,
    val angle: Float,
    val blockIndex: Int,
)
