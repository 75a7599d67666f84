// Stand-in for the Agora RTC SDK 3.x (not served; native media engine): last-mile probe settings.
package io.agora.rtc.internal;

public class LastmileProbeConfig {
}
