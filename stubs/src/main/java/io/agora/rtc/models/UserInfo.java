// Stand-in for the Agora RTC SDK 3.x (not served; native media engine): a user's uid and account.
package io.agora.rtc.models;

public class UserInfo {
}
