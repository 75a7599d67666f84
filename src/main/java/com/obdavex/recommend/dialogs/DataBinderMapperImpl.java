/*
 * Maps layout ids and tag strings to data binding objects for a module that declares no bound
 * layouts of its own. layoutIds and LayoutIdMap are empty, and the only name entry maps 0 to
 * "_all", so every lookup here falls through to 0 or null. collectDependencies supplies the
 * mappers of the modules this one builds on, which the data binding library merges with this one
 * so that their layouts can still be bound. Every method reads only the static tables filled in
 * the class initializers.
 */
package com.obdavex.recommend.dialogs;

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
   * Keys are R.layout ids and values are small local codes; it is empty here, so
   * SparseIntArray.get returns its default 0 for any id.
   */
  public static final SparseIntArray layoutIds;

  public static class LayoutIdMap {
    /**
     * Maps a root view's tag string, such as "layout/<name>_0", to its R.layout id; it is empty
     * for this module.
     */
    public static final HashMap<String, Integer> idsByLayoutName;

    static {
      idsByLayoutName = new HashMap<String, Integer>(0);
    }
  }

  static {
    layoutIds = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sixteen mappers are added, and each call builds new instances in the listed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.live.common.DataBinderMapperImpl());
    result.add(new com.obdavex.recommend.recommend_common.DataBinderMapperImpl());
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
    // A 0 result means the layout is not one of this module's; with the empty table that holds for
    // every layoutId, so the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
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
    // An unknown tag gives 0; with the empty map that is every tag.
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
