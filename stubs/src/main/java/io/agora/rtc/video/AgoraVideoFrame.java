// Stand-in for the Agora RTC SDK 3.x (not served; native media engine): an external video frame.
package io.agora.rtc.video;

public class AgoraVideoFrame {
}
