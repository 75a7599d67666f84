// Stand-in for the Agora RTC SDK 3.x (not served; native media engine): a media metadata observer.
package io.agora.rtc;

public interface IMetadataObserver {
}
