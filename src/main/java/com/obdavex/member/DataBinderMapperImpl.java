/*
 * Resolves a view's layout resource id, or its "layout/..._0" tag string, to the binding class for
 * one of fifteen layouts of this module, extending the androidx DataBinderMapper. layoutIndexes
 * turns each R.layout id into a dense index from 1 to 15, and getDataBinder switches on that index
 * and checks the view's tag before building the binding. InnerLayoutIdLookup is the reverse table
 * from tag string to R.layout id, used by getLayoutId. collectDependencies lists the mappers of
 * other modules to consult for layouts not found here. All tables are filled once, in static
 * initializers, and only read afterwards.
 */
package com.obdavex.member;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.databinding.FragmentInterestTagCommonBindingImpl;
import com.obdavex.member.databinding.FragmentMineInterestDetailBindingImpl;
import com.obdavex.member.databinding.FragmentMineInterestSelectBindingImpl;
import com.obdavex.member.databinding.FragmentMineLoveTestDeclarationBindingImpl;
import com.obdavex.member.databinding.FragmentMineWheelSelectBindingImpl;
import com.obdavex.member.databinding.InterestItemListViewBindingImpl;
import com.obdavex.member.databinding.InterestItemSelectedViewBindingImpl;
import com.obdavex.member.databinding.InterestItemTypeViewBindingImpl;
import com.obdavex.member.databinding.MemberAudioRecordButton2BindingImpl;
import com.obdavex.member.databinding.MemberEditInfoItemGallaryLayoutBindingImpl;
import com.obdavex.member.databinding.MemberEditTagsFragmentBindingImpl;
import com.obdavex.member.databinding.MemberFragmentBaseinfoBindingImpl;
import com.obdavex.member.databinding.MemberFragmentTabMemberBindingImpl;
import com.obdavex.member.databinding.MemberSignatureFragmentBindingImpl;
import com.obdavex.member.databinding.MemberVideoPlayFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, and no layout is given index 0, so a lookup
   * result of 0 means "not a layout of this mapper". The initial capacity of 15 equals the number
   * of entries.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(15);

  static {
    // Each index here must match the switch case in getDataBinder that builds that layout's
    // binding; renumbering one side alone would build the wrong binding class or throw on a valid
    // tag.
    layoutIndexes.put(R.layout.fragment_interest_tag_common, 1);
    layoutIndexes.put(R.layout.fragment_mine_interest_detail, 2);
    layoutIndexes.put(R.layout.fragment_mine_interest_select, 3);
    layoutIndexes.put(R.layout.fragment_mine_love_test_declaration, 4);
    layoutIndexes.put(R.layout.fragment_mine_wheel_select, 5);
    layoutIndexes.put(R.layout.interest_item_list_view, 6);
    layoutIndexes.put(R.layout.interest_item_selected_view, 7);
    layoutIndexes.put(R.layout.interest_item_type_view, 8);
    layoutIndexes.put(R.layout.member_audio_record_button2, 9);
    layoutIndexes.put(R.layout.member_edit_info_item_gallary_layout, 10);
    layoutIndexes.put(R.layout.member_edit_tags_fragment, 11);
    layoutIndexes.put(R.layout.member_fragment_baseinfo, 12);
    layoutIndexes.put(R.layout.member_fragment_tab_member, 13);
    layoutIndexes.put(R.layout.member_signature_fragment, 14);
    layoutIndexes.put(R.layout.member_video_play_fragment, 15);
  }

  /**
   * Builds a fresh list on every call, holding one new mapper instance per dependency, starting
   * with the androidx base adapters mapper and followed by the mappers of other modules.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 26 equals the number of adds below; adding a dependency without changing it
    // still works, because ArrayList grows as needed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(26);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.login.common.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.login.register.DataBinderMapperImpl());
    result.add(new com.obdavex.member.avatar.DataBinderMapperImpl());
    result.add(new com.obdavex.member.common.DataBinderMapperImpl());
    result.add(new com.obdavex.member.detail.DataBinderMapperImpl());
    result.add(new com.obdavex.member.feedback.DataBinderMapperImpl());
    result.add(new com.obdavex.member.focus.DataBinderMapperImpl());
    result.add(new com.obdavex.member.setting.DataBinderMapperImpl());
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
    result.add(new com.daltavia.core.pay.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
    result.add(new com.daltavia.core.router.android.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    result.add(new msg.msg_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Two-step lookup: the R.layout id becomes a local index, then the view's tag must equal that
   * layout's exact tag string. For example, R.layout.member_fragment_baseinfo maps to 12, and case
   * 12 returns a MemberFragmentBaseinfoBindingImpl only if the tag is
   * "layout/member_fragment_baseinfo_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table yields 0, so the whole block is skipped and the method
    // returns null without reading the tag.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only once the layout is known to be ours, so a missing tag on a view of
      // another layout never throws here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through to the next. A tag
      // that is not an equal String, including a non-String object, raises
      // IllegalArgumentException, and the message carries the tag that was received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_interest_tag_common_0".equals(tag)) {
            return new FragmentInterestTagCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interest_tag_common is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_mine_interest_detail_0".equals(tag)) {
            return new FragmentMineInterestDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_interest_detail is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_mine_interest_select_0".equals(tag)) {
            return new FragmentMineInterestSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_interest_select is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_mine_love_test_declaration_0".equals(tag)) {
            return new FragmentMineLoveTestDeclarationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_love_test_declaration is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_mine_wheel_select_0".equals(tag)) {
            return new FragmentMineWheelSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_wheel_select is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/interest_item_list_view_0".equals(tag)) {
            return new InterestItemListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for interest_item_list_view is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/interest_item_selected_view_0".equals(tag)) {
            return new InterestItemSelectedViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for interest_item_selected_view is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/interest_item_type_view_0".equals(tag)) {
            return new InterestItemTypeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for interest_item_type_view is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/member_audio_record_button2_0".equals(tag)) {
            return new MemberAudioRecordButton2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_audio_record_button2 is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/member_edit_info_item_gallary_layout_0".equals(tag)) {
            return new MemberEditInfoItemGallaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_edit_info_item_gallary_layout is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/member_edit_tags_fragment_0".equals(tag)) {
            return new MemberEditTagsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_edit_tags_fragment is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/member_fragment_baseinfo_0".equals(tag)) {
            return new MemberFragmentBaseinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_fragment_baseinfo is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/member_fragment_tab_member_0".equals(tag)) {
            return new MemberFragmentTabMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_fragment_tab_member is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/member_signature_fragment_0".equals(tag)) {
            return new MemberSignatureFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_signature_fragment is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/member_video_play_fragment_0".equals(tag)) {
            return new MemberVideoPlayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_video_play_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIndexes; every id in the table is handled
    // inside the switch, since all indexes 1 to 15 have a case.
    return null;
  }

  /**
   * Reverse of the tag check: maps a tag string such as "layout/member_signature_fragment_0" to
   * R.layout.member_signature_fragment. A null or unknown tag gives 0, the same "not found" value
   * that layoutIndexes uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so the null check on the next line is what keeps a missing key
    // from failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a binding whose root is made of several views. A null or empty array returns null
   * before any lookup, so views[0] below is always in range.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: an unknown layout id gives 0 and ends the method with
    // null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(!(localizedLayoutId > 0)) {
      return null;
    }
    // Only the first view's tag is read; a null tag throws even though no binding is built
    // afterwards.
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // No layout of this mapper is handled here, so every call that does not throw returns null.
    return null;
  }

  /**
   * Maps a binding-variable id back to its name. SparseArray.get returns null for a missing key,
   * so only id 0 gives a name ("_all") and every other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table of binding-variable names; it holds a single entry, id 0, with no other variable ids
   * registered.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Its keys are the same strings that getDataBinder compares against view tags; a key that
   * differs from its case's string would make getLayoutId and getDataBinder disagree about the
   * same layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/fragment_interest_tag_common_0", R.layout.fragment_interest_tag_common);
      sKeys.put("layout/fragment_mine_interest_detail_0", R.layout.fragment_mine_interest_detail);
      sKeys.put("layout/fragment_mine_interest_select_0", R.layout.fragment_mine_interest_select);
      sKeys.put("layout/fragment_mine_love_test_declaration_0", R.layout.fragment_mine_love_test_declaration);
      sKeys.put("layout/fragment_mine_wheel_select_0", R.layout.fragment_mine_wheel_select);
      sKeys.put("layout/interest_item_list_view_0", R.layout.interest_item_list_view);
      sKeys.put("layout/interest_item_selected_view_0", R.layout.interest_item_selected_view);
      sKeys.put("layout/interest_item_type_view_0", R.layout.interest_item_type_view);
      sKeys.put("layout/member_audio_record_button2_0", R.layout.member_audio_record_button2);
      sKeys.put("layout/member_edit_info_item_gallary_layout_0", R.layout.member_edit_info_item_gallary_layout);
      sKeys.put("layout/member_edit_tags_fragment_0", R.layout.member_edit_tags_fragment);
      sKeys.put("layout/member_fragment_baseinfo_0", R.layout.member_fragment_baseinfo);
      sKeys.put("layout/member_fragment_tab_member_0", R.layout.member_fragment_tab_member);
      sKeys.put("layout/member_signature_fragment_0", R.layout.member_signature_fragment);
      sKeys.put("layout/member_video_play_fragment_0", R.layout.member_video_play_fragment);
    }
  }
}
