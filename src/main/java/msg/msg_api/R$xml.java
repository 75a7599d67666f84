/*
 * Fixed int identifiers for XML resources; as compile-time constants they are inlined into
 * callers.
 */
package msg.msg_api;

public final class R$xml {
  public static final int file_paths = 2131951616;
  
  public static final int msg_item_state = 2131951618;
  
  public static final int standalone_badge = 2131951619;
  
  /**
   * The gravity and offset variants each get their own identifier separate from standalone_badge.
   */
  public static final int standalone_badge_gravity_bottom_end = 2131951620;
  
  public static final int standalone_badge_gravity_bottom_start = 2131951621;
  
  public static final int standalone_badge_gravity_top_start = 2131951622;
  
  public static final int standalone_badge_offset = 2131951623;
}
