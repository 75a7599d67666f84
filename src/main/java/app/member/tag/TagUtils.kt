/*
 * Scans the list for an item whose id equals the tag's id; a null tag matches items with a null
 * id.
 */
package app.member.tag

import com.daltavia.core.common.bean.member.Tag

internal fun ArrayList<Tag>.isHasTargetTag(tag: Tag?): Boolean {
  for (item in this) {
    if (item.id == tag?.id) {
      return true
    }
  }
  return false
}
