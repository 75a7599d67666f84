/*
 * Maps three auth-screen layouts to their binding classes for Android data binding, and exposes
 * lookup tables between tag strings, layout resource ids and binding-variable names. The static
 * block fills layoutToBrId, which maps R.layout ids to local indexes 1 to 3. getDataBinder
 * switches on that index, then checks the root view's tag against the expected "layout/<name>_0"
 * string before building the binding. Layouts not in the table yield null, and collectDependencies
 * names the other mappers to consult.
 */
package com.daltavia.feature.auth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.feature.auth.databinding.AuthApiFragmentAuthCenterBindingImpl;
import com.daltavia.feature.auth.databinding.AuthApiFragmentAuthInputBindingImpl;
import com.daltavia.feature.auth.databinding.AuthApiFragmentAuthStartBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a
   * layout outside this mapper.
   */
  private static final int LAYOUT_AUTHAPIFRAGMENTAUTHCENTER = 1;

  private static final int LAYOUT_AUTHAPIFRAGMENTAUTHINPUT = 2;

  private static final int LAYOUT_AUTHAPIFRAGMENTAUTHSTART = 3;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above, not
   * binding-variable ids.
   */
  public static final SparseIntArray layoutToBrId;

  public static class LayoutIds {
    /**
     * Tag strings end in _0 and are the same strings getDataBinder compares against the view tag.
     */
    public static final HashMap<String, Integer> idsByName;

    static {
      idsByName = new HashMap<String, Integer>(3);
      idsByName.put("layout/auth_api_fragment_auth_center_0", com.daltavia.feature.auth.R.layout.auth_api_fragment_auth_center);
      idsByName.put("layout/auth_api_fragment_auth_input_0", com.daltavia.feature.auth.R.layout.auth_api_fragment_auth_input);
      idsByName.put("layout/auth_api_fragment_auth_start_0", com.daltavia.feature.auth.R.layout.auth_api_fragment_auth_start);
    }
  }

  public static class BrNames {
    public static final SparseArray<String> namesById;

    static {
      // Capacity 7 matches the seven ids 0 to 6; id 0 is the "_all" entry.
      namesById = new SparseArray<String>(7);
      namesById.put(0, "_all");
      namesById.put(1, "avatarAuthState");
      namesById.put(2, "countDown");
      namesById.put(3, "isFemale");
      namesById.put(4, "isIdAuthed");
      namesById.put(5, "isPhoneAuthed");
      namesById.put(6, "phone");
    }
  }

  static {
    layoutToBrId = new SparseIntArray(3);
    layoutToBrId.put(com.daltavia.feature.auth.R.layout.auth_api_fragment_auth_center, LAYOUT_AUTHAPIFRAGMENTAUTHCENTER);
    layoutToBrId.put(com.daltavia.feature.auth.R.layout.auth_api_fragment_auth_input, LAYOUT_AUTHAPIFRAGMENTAUTHINPUT);
    layoutToBrId.put(com.daltavia.feature.auth.R.layout.auth_api_fragment_auth_start, LAYOUT_AUTHAPIFRAGMENTAUTHSTART);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list with 16 fresh mapper instances on every call, matching the initial
    // capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.auth.phone.DataBinderMapperImpl());
    result.add(new com.obdavex.member.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
    result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
    result.add(new com.daltavia.core.router.android.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.feature.auth.ali.DataBinderMapperImpl());
    result.add(new com.daltavia.feature.auth.common.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutToBrId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a null tag fails before the switch is reached.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.auth_api_fragment_auth_input looks up to 2, so the tag must
      // equal "layout/auth_api_fragment_auth_input_0" exactly, or an IllegalArgumentException
      // carrying the received tag is thrown.
      switch(localizedLayoutId) {
        case  LAYOUT_AUTHAPIFRAGMENTAUTHCENTER: {
          if ("layout/auth_api_fragment_auth_center_0".equals(tag)) {
            return new AuthApiFragmentAuthCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_api_fragment_auth_center is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHAPIFRAGMENTAUTHINPUT: {
          if ("layout/auth_api_fragment_auth_input_0".equals(tag)) {
            return new AuthApiFragmentAuthInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_api_fragment_auth_input is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHAPIFRAGMENTAUTHSTART: {
          if ("layout/auth_api_fragment_auth_start_0".equals(tag)) {
            return new AuthApiFragmentAuthStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_api_fragment_auth_start is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts absent from layoutToBrId, which give index 0.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.idsByName.get(tag);
    // Null and unknown tags both give 0; a known tag gives its R.layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 6 give names; SparseArray.get returns null for any other id.
    String tmpVal = BrNames.namesById.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutToBrId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; after that check this method returns null for every
      // layout, including the three known ones.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
