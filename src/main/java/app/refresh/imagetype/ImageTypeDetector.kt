/*
 * Classifies an image URL by its file suffix; ImageLoader uses the result to choose the cache file
 * extension.
 */
package app.refresh.imagetype

object ImageTypeDetector {


    enum class ImageFormat2 {
        JPG, PNG, SVGA, WEBP
    }

    /**
     * 检查图片类型
     *
     * @param imageURL 图片链接
     * @return 图片格式类型
     */
    fun detectFormat(imageURL: String): ImageFormat2? {
        // Matching is case-sensitive on the whole string, so "a.PNG" or "a.png?v=1" returns null;
        // both .jpg and .jpeg map to JPG.
        if (imageURL.endsWith(".png")) {
            return ImageFormat2.PNG
        } else if (imageURL.endsWith(".svga")) {
            return ImageFormat2.SVGA
        } else if (imageURL.endsWith(".jpg") || imageURL.endsWith(".jpeg")) {
            return ImageFormat2.JPG
        } else if (imageURL.endsWith(".webp")) {
            return ImageFormat2.WEBP
        }
        return null
    }

    /**
     * 是否是JPG
     */
    fun isJpeg(imageURL: String): Boolean {
        // Identity comparison suffices because enum constants are singletons.
        return ImageFormat2.JPG === detectFormat(imageURL)
    }

    /**
     * 是否是PNG
     */
    fun isPng(imageURL: String): Boolean {
        return ImageFormat2.PNG === detectFormat(imageURL)
    }

    /**
     * 是否是SVGA
     */
    fun isSvga(imageURL: String): Boolean {
        return ImageFormat2.SVGA === detectFormat(imageURL)
    }
}
