package app.refresh.imagetype;

/**
 * 图片类型到 switch 分支序号的映射
 */
public final class ImageTypeMap {
    /**
     * Any ImageTypeDetector.ImageFormat2 besides these four reads 0 and takes the default branch.
     */
    public static final int[] TYPE_SWITCH = new int[ImageTypeDetector.ImageFormat2.values().length];

    static {
        TYPE_SWITCH[ImageTypeDetector.ImageFormat2.SVGA.ordinal()] = 1;
        TYPE_SWITCH[ImageTypeDetector.ImageFormat2.PNG.ordinal()] = 2;
        TYPE_SWITCH[ImageTypeDetector.ImageFormat2.JPG.ordinal()] = 3;
        TYPE_SWITCH[ImageTypeDetector.ImageFormat2.WEBP.ordinal()] = 4;
    }
}
