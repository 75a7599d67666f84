/*
 * Maps the resource ids and tag strings of three fragment layouts to their data-binding classes,
 * and maps variable ids to names. getDataBinder turns a resource layout id into a local id of 1 to
 * 3 through INTERNAL_LAYOUT_ID_LOOKUP and switches on it. The view's tag must then equal the
 * matching "layout/..._0" string before that binding is built. getLayoutId goes the other way,
 * from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. collectDependencies returns a new list of new mapper instances from other
 * packages each time it is called.
 */
package com.obdavex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.databinding.FragmentMainBindingImpl;
import com.obdavex.databinding.FragmentVisitorBindingImpl;
import com.obdavex.databinding.FragmentVisitorHomeBindingImpl;
import com.laifeiyu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must stay
   * free to mean "not one of this class's layouts".
   */
  private static final int LAYOUT_FRAGMENTMAIN = 1;

  private static final int LAYOUT_FRAGMENTVISITOR = 2;

  private static final int LAYOUT_FRAGMENTVISITORHOME = 3;

  /**
   * Keyed by resource layout id, valued by the local ids above; it is filled once by the static
   * block below and only read afterwards.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visitor, LAYOUT_FRAGMENTVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visitor_home, LAYOUT_FRAGMENTVISITORHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, fails the positive check and falls through to
    // return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so every known layout throws a RuntimeException
      // here rather than the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMAIN: {
          // The literal's equals is called with the tag as its argument, so a tag that is not a
          // String simply fails the match and reaches the IllegalArgumentException, which includes
          // the tag's text.
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITOR: {
          if ("layout/fragment_visitor_0".equals(tag)) {
            return new FragmentVisitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITORHOME: {
          if ("layout/fragment_visitor_home_0".equals(tag)) {
            return new FragmentVisitorHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor_home is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, so indexing the first element below
    // cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no branch here builds a binding, so the method
      // returns null whenever it does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the map, which becomes 0; for example
    // "layout/fragment_visitor_0" yields R.layout.fragment_visitor.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id outside 0 to 6 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 69 equals the number of mappers added below, so the list never has
    // to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(69);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quararo.pay.vip.DataBinderMapperImpl());
    result.add(new com.obdavex.business.gift.api.DataBinderMapperImpl());
    result.add(new com.obdavex.business.gift.common.DataBinderMapperImpl());
    result.add(new com.obdavex.business.gift.download.DataBinderMapperImpl());
    result.add(new com.obdavex.business.gift.effect.DataBinderMapperImpl());
    result.add(new com.obdavex.business.gift.sample.DataBinderMapperImpl());
    result.add(new com.obdavex.business.gift.view.panel.DataBinderMapperImpl());
    result.add(new com.obdavex.business.pay.api.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.auth.phone.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.live.api.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.live.common.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.live.makeup.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.login.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.login.captcha.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.login.common.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.login.jverify.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.login.register.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.login.wechat.DataBinderMapperImpl());
    result.add(new com.obdavex.feature.update.DataBinderMapperImpl());
    result.add(new com.obdavex.member.DataBinderMapperImpl());
    result.add(new com.obdavex.member.api.DataBinderMapperImpl());
    result.add(new com.obdavex.member.avatar.DataBinderMapperImpl());
    result.add(new com.obdavex.member.common.DataBinderMapperImpl());
    result.add(new com.obdavex.member.detail.DataBinderMapperImpl());
    result.add(new com.obdavex.member.feedback.DataBinderMapperImpl());
    result.add(new com.obdavex.member.focus.DataBinderMapperImpl());
    result.add(new com.obdavex.member.setting.DataBinderMapperImpl());
    result.add(new com.obdavex.member_visitor.DataBinderMapperImpl());
    result.add(new com.obdavex.recommend.DataBinderMapperImpl());
    result.add(new com.obdavex.recommend.dialogs.DataBinderMapperImpl());
    result.add(new com.obdavex.recommend.recommend_common.DataBinderMapperImpl());
    result.add(new com.obdavex.recommend.recommend_male_invite.DataBinderMapperImpl());
    result.add(new com.obdavex.videos.DataBinderMapperImpl());
    result.add(new com.obdavex.videos.videos_common.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.member.delete.DataBinderMapperImpl());
    result.add(new com.cydanix.feature.report.DataBinderMapperImpl());
    result.add(new com.daltavia.apm.core.DataBinderMapperImpl());
    result.add(new com.daltavia.apm.crash.DataBinderMapperImpl());
    result.add(new com.daltavia.base.common.DataBinderMapperImpl());
    result.add(new com.daltavia.base.location.DataBinderMapperImpl());
    result.add(new com.daltavia.base.log.DataBinderMapperImpl());
    result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
    result.add(new com.daltavia.base.network.DataBinderMapperImpl());
    result.add(new com.daltavia.base.push.DataBinderMapperImpl());
    result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
    result.add(new com.daltavia.core.im.DataBinderMapperImpl());
    result.add(new com.daltavia.core.market.DataBinderMapperImpl());
    result.add(new com.daltavia.core.member.DataBinderMapperImpl());
    result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
    result.add(new com.daltavia.core.notification.DataBinderMapperImpl());
    result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
    result.add(new com.daltavia.core.router.android.DataBinderMapperImpl());
    result.add(new com.daltavia.core.rtc.DataBinderMapperImpl());
    result.add(new com.daltavia.core.share.DataBinderMapperImpl());
    result.add(new com.daltavia.core.share.common.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
    result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
    result.add(new com.daltavia.core.wss.DataBinderMapperImpl());
    result.add(new com.daltavia.feature.auth.DataBinderMapperImpl());
    result.add(new com.daltavia.feature.auth.ali.DataBinderMapperImpl());
    result.add(new com.daltavia.feature.auth.common.DataBinderMapperImpl());
    result.add(new com.daltavia.feature.webview.DataBinderMapperImpl());
    result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
    result.add(new msg.msg_api.DataBinderMapperImpl());
    result.add(new msg.msg_common.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Index 0 holds "_all", and ids 1 to 6 hold the variable names in alphabetical order; the
     * capacity of 7 matches the number of entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "avatarAuthState");
      sKeys.put(2, "countDown");
      sKeys.put(3, "isFemale");
      sKeys.put(4, "isIdAuthed");
      sKeys.put(5, "isPhoneAuthed");
      sKeys.put(6, "phone");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares, and values are resource ids, so
     * this map reverses that tag check.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_visitor_0", R.layout.fragment_visitor);
      sKeys.put("layout/fragment_visitor_home_0", R.layout.fragment_visitor_home);
    }
  }
}
