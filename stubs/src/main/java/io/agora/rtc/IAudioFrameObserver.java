// Stand-in for the Agora RTC SDK 3.x (not served; native media engine): a raw audio frame observer.
package io.agora.rtc;

public interface IAudioFrameObserver {
}
