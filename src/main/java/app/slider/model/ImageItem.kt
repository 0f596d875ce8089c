package app.slider.model

/**
 * One slider page: a drawable and the caption under it.
 */
data class ImageItem(val imageRes: Int, val title: String? = null)
