/*
 * Scaling choices for ImageLoader; AUTO follows the ImageView's scale type.
 */
package app.image.load

enum class ScaleType {
    AUTO,
    FIT_CENTER,
    CENTER_CROP,
    CENTER_INSIDE,
}
