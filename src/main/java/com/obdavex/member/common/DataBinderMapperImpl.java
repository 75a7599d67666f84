/*
 * Connects the data-binding runtime to this module's three layouts. getDataBinder takes a layout
 * resource id and narrows it through INTERNAL_LAYOUT_ID_LOOKUP to a local constant. It then checks
 * the root view's tag against that layout's expected tag before constructing the matching Impl,
 * and getLayoutId maps a tag back to the resource id. Ids and tags outside the tables yield null
 * or 0, while a known layout with a missing or mismatched tag throws.
 */
package com.obdavex.member.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.common.databinding.MemberFragmentTextHintBindingImpl;
import com.obdavex.member.common.databinding.MemberMineItemBindingImpl;
import com.obdavex.member.common.databinding.MemberViewVideoPlayBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's data-binding layouts to their binding classes, as the data-binding compiler
 * generates it; the root view's tag "layout/<name>_0" picks the class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants begin at 1 because SparseIntArray.get returns 0 for a missing key, so the > 0
   * check separates this module's layouts from all others.
   */
  private static final int LAYOUT_MEMBERFRAGMENTTEXTHINT = 1;

  private static final int LAYOUT_MEMBERMINEITEM = 2;

  private static final int LAYOUT_MEMBERVIEWVIDEOPLAY = 3;

  /**
   * Sized for the three layouts; both tables are filled once in the static block and only read
   * afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  private static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_fragment_text_hint, LAYOUT_MEMBERFRAGMENTTEXTHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_mine_item, LAYOUT_MEMBERMINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_view_video_play, LAYOUT_MEMBERVIEWVIDEOPLAY);
    LAYOUT_IDS_BY_TAG.put("layout/member_fragment_text_hint_0", R.layout.member_fragment_text_hint);
    LAYOUT_IDS_BY_TAG.put("layout/member_mine_item_0", R.layout.member_mine_item);
    LAYOUT_IDS_BY_TAG.put("layout/member_view_video_play_0", R.layout.member_view_video_play);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout here is matched by its tag, so a root without one cannot be bound and fails
      // at once.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_MEMBERFRAGMENTTEXTHINT: {
          if ("layout/member_fragment_text_hint_0".equals(tag)) {
            return new MemberFragmentTextHintBindingImpl(component, view);
          }
          // A tag from another layout means view and layoutId disagree; the exception message
          // includes the tag received.
          throw new IllegalArgumentException("The tag for member_fragment_text_hint is invalid. Received: " + tag);
        }
        case LAYOUT_MEMBERMINEITEM: {
          if ("layout/member_mine_item_0".equals(tag)) {
            return new MemberMineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_mine_item is invalid. Received: " + tag);
        }
        case LAYOUT_MEMBERVIEWVIDEOPLAY: {
          if ("layout/member_view_video_play_0".equals(tag)) {
            return new MemberViewVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_view_video_play is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // No layout here builds from a view array, so this returns null unless it throws. It still
    // throws when a known layout's first view has no tag.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag skips the map lookup and falls through to 0, the not-found value.
    Integer layoutId = tag == null ? null : LAYOUT_IDS_BY_TAG.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
