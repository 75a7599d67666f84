/*
 * Fixed int identifiers for three raw resources, numbered consecutively from keep.
 */
package msg.msg_api;

public final class R$raw {
  public static final int keep = 2131689472;
  
  public static final int music = 2131689473;
  
  public static final int red_sound = 2131689474;
}
