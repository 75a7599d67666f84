// Stand-in for the Agora RTC SDK 3.x (not served; native media engine): camera capture settings.
package io.agora.rtc.video;

public class CameraCapturerConfiguration {
}
