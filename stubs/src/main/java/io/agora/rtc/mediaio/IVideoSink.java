// Stand-in for the Agora RTC SDK 3.x (not served; native media engine): a video renderer.
package io.agora.rtc.mediaio;

public interface IVideoSink {
}
