// Stand-in for the Agora RTC SDK 3.x (not served; native media engine): settings of an injected stream.
package io.agora.rtc.live;

public class LiveInjectStreamConfig {
}
