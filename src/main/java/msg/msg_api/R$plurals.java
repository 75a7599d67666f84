/*
 * Holds one fixed int identifier for a plural-string resource, with no logic.
 */
package msg.msg_api;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131623936;
}
