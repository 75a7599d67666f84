/*
 * Resolves the single layout member_big_image_fragment of this module to its binding class,
 * through the androidx DataBinderMapper contract. layoutIndexes gives the layout the local index
 * 1, and getDataBinder uses that index together with a tag check. InnerLayoutIdLookup is the
 * reverse table used by getLayoutId. collectDependencies names the mappers consulted for any other
 * layout.
 */
package com.obdavex.member.api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.api.databinding.MemberBigImageFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The only local index is 1; SparseIntArray.get returns 0 for any other layout id, and 0 stands
   * for "not ours".
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(1);

  static {
    layoutIndexes.put(R.layout.member_big_image_fragment, 1);
  }

  /**
   * Returns a new list of sixteen new mapper instances on each call. The capacity of 16 matches
   * the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdavex.member.common.DataBinderMapperImpl());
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
    return result;
  }

  /**
   * A known layout with a null tag throws RuntimeException. A known layout whose tag is not
   * exactly "layout/member_big_image_fragment_0" throws IllegalArgumentException naming the tag
   * received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/member_big_image_fragment_0".equals(tag)) {
            return new MemberBigImageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_big_image_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not R.layout.member_big_image_fragment.
    return null;
  }

  /**
   * Returns R.layout.member_big_image_fragment for its exact tag string, and 0 for null or any
   * other tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for a null or empty array and for unknown layouts. It throws if the first view of
   * a known layout has no tag, and otherwise still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(!(localizedLayoutId > 0)) {
      return null;
    }
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Gives "_all" for id 0 and null for every other id, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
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
   * Its key must stay identical to the tag string compared in getDataBinder, or the two lookups
   * disagree.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/member_big_image_fragment_0", R.layout.member_big_image_fragment);
    }
  }
}
