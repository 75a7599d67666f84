/*
 * Resolves this module's six layout resources to their binding classes for the data binding
 * library. A layout ID first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to
 * 6. getDataBinder then switches on that constant, checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching Impl. getLayoutId goes the other way, from that
 * tag string back to the resource ID through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. collectDependencies returns twenty further mappers for layouts and IDs outside
 * this set.
 */
package com.obdavex.member.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.setting.databinding.MemberAccountSecurityFragmentBindingImpl;
import com.obdavex.member.setting.databinding.MemberBlackListFragmentBindingImpl;
import com.obdavex.member.setting.databinding.MemberBlackListItemBindingImpl;
import com.obdavex.member.setting.databinding.MemberEmptyDataBindingImpl;
import com.obdavex.member.setting.databinding.MemberFragmentSettingBindingImpl;
import com.obdavex.member.setting.databinding.MemberShoufeiSetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * stay free to mean an unknown layout.
   */
  private static final int LAYOUT_MEMBERACCOUNTSECURITYFRAGMENT = 1;

  private static final int LAYOUT_MEMBERBLACKLISTFRAGMENT = 2;

  private static final int LAYOUT_MEMBERBLACKLISTITEM = 3;

  private static final int LAYOUT_MEMBEREMPTYDATA = 4;

  private static final int LAYOUT_MEMBERFRAGMENTSETTING = 5;

  private static final int LAYOUT_MEMBERSHOUFEISET = 6;

  /**
   * Maps R.layout IDs to the local constants above. The initial capacity of 6 matches the six
   * entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_account_security_fragment, LAYOUT_MEMBERACCOUNTSECURITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_black_list_fragment, LAYOUT_MEMBERBLACKLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_black_list_item, LAYOUT_MEMBERBLACKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_empty_data, LAYOUT_MEMBEREMPTYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_fragment_setting, LAYOUT_MEMBERFRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_shoufei_set, LAYOUT_MEMBERSHOUFEISET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout not in the table, such as one from another module, yields 0 here. It skips the
    // switch and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root must carry the tag string that its binding expects. A known layout whose root has
      // no tag fails here, before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MEMBERACCOUNTSECURITYFRAGMENT: {
          // The tag must match exactly. A view tagged for another layout throws instead of being
          // bound to the wrong class, and every other case below follows the same rule.
          if ("layout/member_account_security_fragment_0".equals(tag)) {
            return new MemberAccountSecurityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_account_security_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERBLACKLISTFRAGMENT: {
          if ("layout/member_black_list_fragment_0".equals(tag)) {
            return new MemberBlackListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_black_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERBLACKLISTITEM: {
          if ("layout/member_black_list_item_0".equals(tag)) {
            return new MemberBlackListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_black_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBEREMPTYDATA: {
          if ("layout/member_empty_data_0".equals(tag)) {
            return new MemberEmptyDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_empty_data is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERFRAGMENTSETTING: {
          if ("layout/member_fragment_setting_0".equals(tag)) {
            return new MemberFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHOUFEISET: {
          if ("layout/member_shoufei_set_0".equals(tag)) {
            return new MemberShoufeiSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_shoufei_set is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known case
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root form returns null for a null or empty array before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. A known layout with an untagged first view throws;
      // otherwise the method falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value that means no layout.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/member_black_list_item_0" maps back to R.layout.member_black_list_item.
    // The Integer is unboxed only after the null check, so an unknown tag cannot cause a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR ID 0 is known, as "_all". SparseArray.get returns null for any other ID.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 20 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.login.common.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.update.DataBinderMapperImpl());
    result.add(new com.obdavex.member.common.DataBinderMapperImpl());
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
    result.add(new com.daltavia.core.notification.DataBinderMapperImpl());
    result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
    result.add(new com.daltavia.core.router.android.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  /**
   * A single-entry table: ID 0 is the whole-object ID that the bindings compare against as
   * BR._all.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag. Its six keys are the same
   * strings that getDataBinder compares against, so the two tables must change together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/member_account_security_fragment_0", R.layout.member_account_security_fragment);
      sKeys.put("layout/member_black_list_fragment_0", R.layout.member_black_list_fragment);
      sKeys.put("layout/member_black_list_item_0", R.layout.member_black_list_item);
      sKeys.put("layout/member_empty_data_0", R.layout.member_empty_data);
      sKeys.put("layout/member_fragment_setting_0", R.layout.member_fragment_setting);
      sKeys.put("layout/member_shoufei_set_0", R.layout.member_shoufei_set);
    }
  }
}
