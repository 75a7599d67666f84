/*
 * Turns an inflated layout into its binding object for the three layouts of this module, and turns
 * a tag string back into a layout id. getDataBinder maps the layout resource id through layoutIds
 * to a local index from 1 to 3. It then checks that the root view's tag equals the expected
 * "layout/<name>_0" string before building the matching BindingImpl. getLayoutId goes the other
 * way through InnerLayoutIdLookup, whose keys are the same tag strings, so both tables and the
 * switch must be edited together when a layout is added. collectDependencies returns twenty other
 * mappers to be consulted alongside this one.
 */
package com.obdavex.videos;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.videos.databinding.VideoCardItemBindingImpl;
import com.obdavex.videos.databinding.VideoFragmentTabVideosBindingImpl;
import com.obdavex.videos.databinding.VideosCallBottomDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a local index from 1 to 3. SparseIntArray.get returns 0 for a missing
   * key, so 0 means the layout is not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.video_card_item, 1);
    layoutIds.put(R.layout.video_fragment_tab_videos, 2);
    layoutIds.put(R.layout.videos_call_bottom_dialog, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 20 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.live.common.DataBinderMapperImpl());
    result.add(new com.obdavex.member.common.DataBinderMapperImpl());
    result.add(new com.obdavex.videos.videos_common.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
    result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
    result.add(new com.daltavia.core.router.android.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    result.add(new msg.msg_common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.video_fragment_tab_videos gives 2 and selects
    // VideoFragmentTabVideosBindingImpl, while a layout from another module gives 0, skips the
    // block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be identified, so this fails instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // A tag that does not match throws rather than returning null, so a layout id and a tag
          // that disagree show up at once.
          if ("layout/video_card_item_0".equals(tag)) {
            return new VideoCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_card_item is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/video_fragment_tab_videos_0".equals(tag)) {
            return new VideoFragmentTabVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_fragment_tab_videos is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/videos_call_bottom_dialog_0".equals(tag)) {
            return new VideosCallBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videos_call_bottom_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and none of the three local indexes has a case here,
      // so a present tag still ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so callers test for 0 rather than catching an
    // exception.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id yields null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of layoutIds, keyed by the same tag strings that getDataBinder compares against.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/video_card_item_0", com.obdavex.videos.R.layout.video_card_item);
      sKeys.put("layout/video_fragment_tab_videos_0", com.obdavex.videos.R.layout.video_fragment_tab_videos);
      sKeys.put("layout/videos_call_bottom_dialog_0", com.obdavex.videos.R.layout.videos_call_bottom_dialog);
    }
  }
}
