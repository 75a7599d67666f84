/*
 * Resolves this module's one bound layout, home_dialog_recommend_accost, to its binding class.
 * getDataBinder first turns the layout id into a local code through layoutIds, then checks that
 * the root view's tag is the layout's tag string, and builds HomeDialogRecommendAccostBindingImpl.
 * getLayoutId goes the other way, from a tag string to the R.layout id. collectDependencies names
 * the mappers of the modules this one builds on.
 */
package com.obdavex.recommend.recommend_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local code for the accost dialog layout; it must stay above 0 because 0 is what layoutIds
   * returns for a missing key.
   */
  private static final int LAYOUT_HOMEDIALOGRECOMMENDACCOST = 1;

  public static final SparseIntArray layoutIds;

  static {
    // The table holds one entry: the accost layout id maps to code 1.
    layoutIds = new SparseIntArray(1);
    layoutIds.put(com.obdavex.recommend.recommend_common.R.layout.home_dialog_recommend_accost, LAYOUT_HOMEDIALOGRECOMMENDACCOST);
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> idsByLayoutName;

    static {
      idsByLayoutName = new HashMap<String, Integer>(1);
      // The _0 suffix marks the root view's tag, the same string getDataBinder compares against.
      idsByLayoutName.put("layout/home_dialog_recommend_accost_0", com.obdavex.recommend.recommend_common.R.layout.home_dialog_recommend_accost);
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Fourteen mappers are added, in order, as new instances on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
    result.add(new com.daltavia.core.router.android.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts from other modules give 0 here, which skips every check and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class, so this fails
      // at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.home_dialog_recommend_accost gives code 1, and a root tagged
      // "layout/home_dialog_recommend_accost_0" yields a new binding; any other tag throws
      // IllegalArgumentException instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEDIALOGRECOMMENDACCOST: {
          if ("layout/home_dialog_recommend_accost_0".equals(tag)) {
            return new com.obdavex.recommend.recommend_common.databinding.HomeDialogRecommendAccostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_dialog_recommend_accost is invalid. Received: " + tag);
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
    // This overload has no case for the accost layout, so after the tag check it returns null even
    // for that layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/home_dialog_recommend_accost_0" returns
    // R.layout.home_dialog_recommend_accost; a null or unknown tag returns 0.
    Integer tmpVal = LayoutIdMap.idsByLayoutName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not in the table; only 0 maps to "_all".
    String tmpVal = BrIdNameMap.namesByBrId.get(localId);
    return tmpVal;
  }

  public static class BrIdNameMap {
    public static final SparseArray<String> namesByBrId;

    static {
      namesByBrId = new SparseArray<String>(1);
      namesByBrId.put(0, "_all");
    }
  }
}
