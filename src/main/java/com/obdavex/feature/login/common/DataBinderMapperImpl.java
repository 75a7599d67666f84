/*
 * Lets the data binding runtime turn a view inflated from this module's one data-bound layout into
 * its generated binding class. It also lists the mappers of the other modules this module depends
 * on. The runtime passes in a layout resource id. layoutIds turns that id into a local index, and
 * a switch on that index checks the root view's tag before building
 * LoginDialogPrivacyHintBindingImpl. InnerLayoutIdLookup does the reverse, from tag to layout id.
 * InnerBrLookup maps binding variable ids to names.
 */
package com.obdavex.feature.login.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.login.common.databinding.LoginDialogPrivacyHintBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps R.layout ids to local indices starting at 1. SparseIntArray.get returns 0 for a missing
   * key, so 0 means "not a layout of this module".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.login_dialog_privacy_hint, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 matches the thirteen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.yalantis.ucrop.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
    result.add(new com.daltavia.core.router.android.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout from another module this is 0, so the method skips straight to returning null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact tag string for layout variant 0 is accepted. Any other non-null tag
          // throws instead of returning null.
          if ("layout/login_dialog_privacy_hint_0".equals(tag)) {
            return new LoginDialogPrivacyHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_dialog_privacy_hint is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    // The known-layout path only checks that the first view has a tag. After that, every path in
    // this method returns null.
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
    // Reverse lookup from a tag to a layout id. Both a null tag and an unknown tag give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to "_all". SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/login_dialog_privacy_hint_0", R.layout.login_dialog_privacy_hint);
    }
  }
}
