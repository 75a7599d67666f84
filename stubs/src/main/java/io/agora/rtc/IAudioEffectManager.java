// Stand-in for the Agora RTC SDK 3.x (not served; native media engine): the audio effect player.
package io.agora.rtc;

public interface IAudioEffectManager {
    int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish);
}
