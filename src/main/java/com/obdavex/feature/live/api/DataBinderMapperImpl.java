/*
 * Maps this module's layout resource ids to binding classes and back. The static layoutIds table
 * turns a resource id into a local index from 1 to 14. getDataBinder uses that index to pick the
 * binding class, but only after checking that the root view's tag equals the expected
 * "layout/<name>_0" string. getLayoutId goes the other way, from that tag string to the resource
 * id, through InnerLayoutIdLookup, and convertBrIdToString names variable ids through
 * InnerBrLookup. collectDependencies returns the mappers of the other listed packages alongside
 * this one.
 */
package com.obdavex.feature.live.api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.live.api.databinding.LiveFragmentBindingImpl;
import com.obdavex.feature.live.api.databinding.LiveInviteDialogBindingImpl;
import com.obdavex.feature.live.api.databinding.LiveLayoutRoomBottomPanelBindingImpl;
import com.obdavex.feature.live.api.databinding.LiveLayoutTargetInfoAudioBindingImpl;
import com.obdavex.feature.live.api.databinding.LiveLayoutTargetInfoVideoBindingImpl;
import com.obdavex.feature.live.api.databinding.LiveMatchDialogBindingImpl;
import com.obdavex.feature.live.api.databinding.LiveMatchFragmentBindingImpl;
import com.obdavex.feature.live.api.databinding.LiveReqFailDialogBindingImpl;
import com.obdavex.feature.live.api.databinding.LiveViewLoveVideoBottomBindingImpl;
import com.obdavex.feature.live.api.databinding.LiveViewLoveVideoGuestBindingImpl;
import com.obdavex.feature.live.api.databinding.LiveViewLoveVideoGuestSmallBindingImpl;
import com.obdavex.feature.live.api.databinding.LiveViewSingleRepeatClickBindingImpl;
import com.obdavex.feature.live.api.databinding.LiveViewVideoBackgroundBindingImpl;
import com.obdavex.feature.live.api.databinding.LiveWaitingFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for an absent key, so 0 means "not a layout of this module",
   * which is why the indexes start at 1. The capacity of 14 matches the number of entries put
   * below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(14);

  static {
    // Each index here must equal the case label in getDataBinder that builds the binding. For
    // example, live_fragment maps to 1, and case 1 builds LiveFragmentBindingImpl. Changing one
    // side alone makes a layout build the wrong class or fall through to null.
    layoutIds.put(R.layout.live_fragment, 1);

    layoutIds.put(R.layout.live_invite_dialog, 2);

    layoutIds.put(R.layout.live_layout_room_bottom_panel, 3);

    layoutIds.put(R.layout.live_layout_target_info_audio, 4);

    layoutIds.put(R.layout.live_layout_target_info_video, 5);

    layoutIds.put(R.layout.live_match_dialog, 6);

    layoutIds.put(R.layout.live_match_fragment, 7);

    layoutIds.put(R.layout.live_req_fail_dialog, 8);

    layoutIds.put(R.layout.live_view_love_video_bottom, 9);

    layoutIds.put(R.layout.live_view_love_video_guest, 10);

    layoutIds.put(R.layout.live_view_love_video_guest_small, 11);

    layoutIds.put(R.layout.live_view_single_repeat_click, 12);

    layoutIds.put(R.layout.live_view_video_background, 13);

    // Adding a layout means adding an entry here with the next index, a matching case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup.
    layoutIds.put(R.layout.live_waiting_fragment, 14);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call, with one mapper for each listed package. The initial
    // capacity of 32 equals the number of add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(32);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.faceunity.faceunitylibrary.DataBinderMapperImpl());
    result.add(new com.obdavex.business.gift.api.DataBinderMapperImpl());
    result.add(new com.obdavex.business.gift.common.DataBinderMapperImpl());
    result.add(new com.obdavex.business.gift.download.DataBinderMapperImpl());
    result.add(new com.obdavex.business.gift.effect.DataBinderMapperImpl());
    result.add(new com.obdavex.business.gift.view.panel.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.live.common.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.login.common.DataBinderMapperImpl());
    result.add(new com.obdavex.member.DataBinderMapperImpl());
    result.add(new com.obdavex.member.common.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.yalantis.ucrop.DataBinderMapperImpl());
    result.add(new com.daltavia.apm.core.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.im.DataBinderMapperImpl());
    result.add(new com.daltavia.core.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
    result.add(new com.daltavia.core.pay.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
    result.add(new com.daltavia.core.router.android.DataBinderMapperImpl());
    result.add(new com.daltavia.core.rtc.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    result.add(new msg.msg_common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, skips the whole block and returns null without reading the
    // view's tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout the tag is required: a null tag throws RuntimeException, and a tag that
      // matches no expected string throws IllegalArgumentException with the received tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Example: R.layout.live_fragment maps to index 1, so the root must carry exactly
          // "layout/live_fragment_0". The result is a LiveFragmentBindingImpl built over that
          // view. A tag with any other suffix reaches the throw below.
          if ("layout/live_fragment_0".equals(tag)) {
            return new LiveFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/live_invite_dialog_0".equals(tag)) {
            return new LiveInviteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_invite_dialog is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/live_layout_room_bottom_panel_0".equals(tag)) {
            return new LiveLayoutRoomBottomPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_layout_room_bottom_panel is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/live_layout_target_info_audio_0".equals(tag)) {
            return new LiveLayoutTargetInfoAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_layout_target_info_audio is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/live_layout_target_info_video_0".equals(tag)) {
            return new LiveLayoutTargetInfoVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_layout_target_info_video is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/live_match_dialog_0".equals(tag)) {
            return new LiveMatchDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_match_dialog is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/live_match_fragment_0".equals(tag)) {
            return new LiveMatchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_match_fragment is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/live_req_fail_dialog_0".equals(tag)) {
            return new LiveReqFailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_req_fail_dialog is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/live_view_love_video_bottom_0".equals(tag)) {
            return new LiveViewLoveVideoBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_view_love_video_bottom is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/live_view_love_video_guest_0".equals(tag)) {
            return new LiveViewLoveVideoGuestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_view_love_video_guest is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/live_view_love_video_guest_small_0".equals(tag)) {
            return new LiveViewLoveVideoGuestSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_view_love_video_guest_small is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/live_view_single_repeat_click_0".equals(tag)) {
            return new LiveViewSingleRepeatClickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_view_single_repeat_click is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/live_view_video_background_0".equals(tag)) {
            return new LiveViewVideoBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_view_video_background is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/live_waiting_fragment_0".equals(tag)) {
            return new LiveWaitingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_waiting_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, and only views[0] is checked for a
    // tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown key, and unboxing that null would throw
    // NullPointerException, so it is mapped to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so only id 0 yields a name ("_all"); every
    // other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * The capacity is 1, for the single entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Kept in a nested class, so the map is built when getLayoutId first touches it rather than when
   * the outer class loads. Each key must equal the tag tested in the matching getDataBinder case,
   * and each value must be a key of layoutIds, or a tag-to-id-to-binding round trip fails.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/live_fragment_0", R.layout.live_fragment);
      sKeys.put("layout/live_invite_dialog_0", R.layout.live_invite_dialog);
      sKeys.put("layout/live_layout_room_bottom_panel_0", R.layout.live_layout_room_bottom_panel);
      sKeys.put("layout/live_layout_target_info_audio_0", R.layout.live_layout_target_info_audio);
      sKeys.put("layout/live_layout_target_info_video_0", R.layout.live_layout_target_info_video);
      sKeys.put("layout/live_match_dialog_0", R.layout.live_match_dialog);
      sKeys.put("layout/live_match_fragment_0", R.layout.live_match_fragment);
      sKeys.put("layout/live_req_fail_dialog_0", R.layout.live_req_fail_dialog);
      sKeys.put("layout/live_view_love_video_bottom_0", R.layout.live_view_love_video_bottom);
      sKeys.put("layout/live_view_love_video_guest_0", R.layout.live_view_love_video_guest);
      sKeys.put("layout/live_view_love_video_guest_small_0", R.layout.live_view_love_video_guest_small);
      sKeys.put("layout/live_view_single_repeat_click_0", R.layout.live_view_single_repeat_click);
      sKeys.put("layout/live_view_video_background_0", R.layout.live_view_video_background);
      sKeys.put("layout/live_waiting_fragment_0", R.layout.live_waiting_fragment);
    }
  }
}
