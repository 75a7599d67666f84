// Stand-in for the Agora RTC SDK 3.x (not served; native media engine): an image placed on the mixed stream.
package io.agora.rtc.video;

public class AgoraImage {
    public String url;
    public int x;
    public int y;
    public int width;
    public int height;
}
