// Stand-in for the Agora RTC SDK 3.x (not served; native media engine): where a watermark sits on the local video.
package io.agora.rtc.video;

public class WatermarkOptions {
    public static class Rectangle {
        public int x;
        public int y;
        public int width;
        public int height;
    }

    public boolean visibleInPreview = true;
    public Rectangle positionInLandscapeMode = new Rectangle();
    public Rectangle positionInPortraitMode = new Rectangle();
}
