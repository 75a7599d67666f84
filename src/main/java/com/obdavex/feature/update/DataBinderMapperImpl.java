/*
 * Maps the single layout update_dialog_app_update to its generated binding. viewLayouts turns the
 * layout's resource id into case 1, and LayoutIdMap turns its tag string back into that resource
 * id. The single-view getDataBinder checks that the root view's tag equals that exact string
 * before building UpdateDialogAppUpdateBindingImpl. The View[] overload never builds a binding and
 * returns null after its tag check. collectDependencies lists eleven mappers of other modules.
 */
package com.obdavex.feature.update;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.update.databinding.UpdateDialogAppUpdateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 so that 0, SparseIntArray's default for a missing key, can mean the
   * layout is not this module's.
   */
  public static final SparseIntArray viewLayouts;

  static {
    viewLayouts = new SparseIntArray(1);
    viewLayouts.put(R.layout.update_dialog_app_update, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 equals the number of add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
    result.add(new com.daltavia.core.notification.DataBinderMapperImpl());
    result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
    result.add(new com.daltavia.core.router.android.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpBrId = BrIdStrings.brIdNames.get(localId);
    return tmpBrId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.update_dialog_app_update gives 1 and enters the switch. Any other layout
    // id gives 0 and falls through to return null.
    int localizedLayoutId = viewLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag is an error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly, including the "_0" suffix that also keys LayoutIdMap. A
          // different tag throws IllegalArgumentException.
          if("layout/update_dialog_app_update_0".equals(tag)) {
            return new UpdateDialogAppUpdateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for update_dialog_app_update is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/update_dialog_app_update_0" returns R.layout.update_dialog_app_update, and
    // any other tag returns 0.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewLayouts.get(layoutId);
    // Even for the known layout there is no switch here, so the result is null once the first
    // view's tag is present.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class BrIdStrings {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      // This key must stay identical to the string compared in getDataBinder.
      layoutIds.put("layout/update_dialog_app_update_0", R.layout.update_dialog_app_update);
    }
  }
}
