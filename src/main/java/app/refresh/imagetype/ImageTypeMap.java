package app.refresh.imagetype;

/**
 * 图片类型到 switch 分支序号的映射
 */
public final class ImageTypeMap {
    /**
     * Any ImageFormat.Type besides these four reads 0 and takes the default branch.
     */
    public static final int[] TYPE_SWITCH = new int[ImageFormat.Type.values().length];

    static {
        TYPE_SWITCH[ImageFormat.Type.SVGA.ordinal()] = 1;
        TYPE_SWITCH[ImageFormat.Type.PNG.ordinal()] = 2;
        TYPE_SWITCH[ImageFormat.Type.JPG.ordinal()] = 3;
        TYPE_SWITCH[ImageFormat.Type.WEBP.ordinal()] = 4;
    }
}
