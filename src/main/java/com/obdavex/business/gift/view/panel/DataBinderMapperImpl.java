/*
 * Maps the panel module's two data-binding layouts to their binding classes and lists the mappers
 * of the modules it depends on. getDataBinder first turns a layout resource id into a local index
 * through layoutIndexes, then checks the root view's tag against the exact tag string for that
 * layout before building a binding. getLayoutId runs the other way, from tag string to layout id,
 * and convertBrIdToString names BR ids. Layout ids not in layoutIndexes yield null, and unknown
 * tags yield 0.
 */
package com.obdavex.business.gift.view.panel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.business.gift.view.panel.databinding.GiftItemViewBindingImpl;
import com.obdavex.business.gift.view.panel.databinding.GiftItemViewRuckBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these two.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(2);

  static {
    layoutIndexes.put(R.layout.gift_item_view, 1);
    layoutIndexes.put(R.layout.gift_item_view_ruck, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 14 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdavex.business.gift.common.DataBinderMapperImpl());
    result.add(new com.obdavex.business.gift.download.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.router.android.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant, so it fails with
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Example: for R.layout.gift_item_view the index is 1, and only the tag
          // "layout/gift_item_view_0" builds GiftItemViewBindingImpl; any other tag throws
          // IllegalArgumentException naming the received tag.
          if ("layout/gift_item_view_0".equals(tag)) {
            return new GiftItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_item_view is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/gift_item_view_ruck_0".equals(tag)) {
            return new GiftItemViewRuckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_item_view_ruck is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For these layouts the array path only checks that the first view is tagged and then returns
    // null; no binding is built from several roots.
    int localizedLayoutId = layoutIndexes.get(layoutId);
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
    if(tag == null) {
      return 0;
    }
    // The keys are the same tag strings getDataBinder accepts, so a tag that passes there maps
    // back to the same layout id here.
    Integer tmpVal = PanelLayoutIds.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = PanelBrIds.idToName.get(localId);
    return tmpVal;
  }

  public static class PanelLayoutIds {
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(2);

    static {
      nameToId.put("layout/gift_item_view_0", R.layout.gift_item_view);
      nameToId.put("layout/gift_item_view_ruck_0", R.layout.gift_item_view_ruck);
    }
  }

  public static class PanelBrIds {
    public static final SparseArray<String> idToName = new SparseArray<String>(1);

    static {
      idToName.put(0, "_all");
    }
  }
}
