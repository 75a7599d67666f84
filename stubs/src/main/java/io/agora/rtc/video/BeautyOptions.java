// Stand-in for the Agora RTC SDK 3.x (not served; native media engine): the engine's built-in beauty settings.
package io.agora.rtc.video;

public class BeautyOptions {
}
