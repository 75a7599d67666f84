/*
 * Turns a layout resource id or a root-view tag into the binding class for the five pay VIP
 * layouts of this module. getDataBinder first maps the resource id to a small local id, then
 * checks the root view's tag against the one expected name and builds the matching Impl.
 * getLayoutId goes the other way, from tag to resource id. Both tables are filled once in the
 * static block and only read afterwards.
 */
package com.quararo.pay.vip;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quararo.pay.vip.databinding.PayBuyVipTopBannerItemLayoutBindingImpl;
import com.quararo.pay.vip.databinding.PayBuyVipUnitPriceItemLayoutBindingImpl;
import com.quararo.pay.vip.databinding.PayMdCoinsPriceItemLayoutBindingImpl;
import com.quararo.pay.vip.databinding.PaySuperVipBuyDialogLayoutBindingImpl;
import com.quararo.pay.vip.databinding.PayTypeSelectDialogLayoutBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's data-binding layouts to their binding classes, as the data-binding compiler
 * generates it; the root view's tag "layout/<name>_0" picks the class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean a
   * layout this mapper does not know.
   */
  private static final int LAYOUT_PAYBUYVIPTOPBANNERITEMLAYOUT = 1;

  private static final int LAYOUT_PAYBUYVIPUNITPRICEITEMLAYOUT = 2;

  private static final int LAYOUT_PAYMDCOINSPRICEITEMLAYOUT = 3;

  private static final int LAYOUT_PAYSUPERVIPBUYDIALOGLAYOUT = 4;

  private static final int LAYOUT_PAYTYPESELECTDIALOGLAYOUT = 5;

  /**
   * Maps resource id to local id, sized for the five entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  /**
   * Maps root tag to resource id, the reverse direction used by getLayoutId.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_buy_vip_top_banner_item_layout, LAYOUT_PAYBUYVIPTOPBANNERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_buy_vip_unit_price_item_layout, LAYOUT_PAYBUYVIPUNITPRICEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_md_coins_price_item_layout, LAYOUT_PAYMDCOINSPRICEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_super_vip_buy_dialog_layout, LAYOUT_PAYSUPERVIPBUYDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_type_select_dialog_layout, LAYOUT_PAYTYPESELECTDIALOGLAYOUT);
    LAYOUT_IDS_BY_TAG.put("layout/pay_buy_vip_top_banner_item_layout_0", R.layout.pay_buy_vip_top_banner_item_layout);
    LAYOUT_IDS_BY_TAG.put("layout/pay_buy_vip_unit_price_item_layout_0", R.layout.pay_buy_vip_unit_price_item_layout);
    LAYOUT_IDS_BY_TAG.put("layout/pay_md_coins_price_item_layout_0", R.layout.pay_md_coins_price_item_layout);
    LAYOUT_IDS_BY_TAG.put("layout/pay_super_vip_buy_dialog_layout_0", R.layout.pay_super_vip_buy_dialog_layout);
    LAYOUT_IDS_BY_TAG.put("layout/pay_type_select_dialog_layout_0", R.layout.pay_type_select_dialog_layout);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the unit-price layout id maps to 2, which selects the second case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout not in the table gives 0 here, and the method returns null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A root without a tag cannot be matched, so this throws rather than picking a binding.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_PAYBUYVIPTOPBANNERITEMLAYOUT: {
          if ("layout/pay_buy_vip_top_banner_item_layout_0".equals(tag)) {
            return new PayBuyVipTopBannerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_buy_vip_top_banner_item_layout is invalid. Received: " + tag);
        }
        case LAYOUT_PAYBUYVIPUNITPRICEITEMLAYOUT: {
          // A tag for any other layout, such as a top-banner root passed with the unit-price id,
          // reaches the IllegalArgumentException below.
          if ("layout/pay_buy_vip_unit_price_item_layout_0".equals(tag)) {
            return new PayBuyVipUnitPriceItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_buy_vip_unit_price_item_layout is invalid. Received: " + tag);
        }
        case LAYOUT_PAYMDCOINSPRICEITEMLAYOUT: {
          if ("layout/pay_md_coins_price_item_layout_0".equals(tag)) {
            return new PayMdCoinsPriceItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_md_coins_price_item_layout is invalid. Received: " + tag);
        }
        case LAYOUT_PAYSUPERVIPBUYDIALOGLAYOUT: {
          if ("layout/pay_super_vip_buy_dialog_layout_0".equals(tag)) {
            return new PaySuperVipBuyDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_super_vip_buy_dialog_layout is invalid. Received: " + tag);
        }
        case LAYOUT_PAYTYPESELECTDIALOGLAYOUT: {
          if ("layout/pay_type_select_dialog_layout_0".equals(tag)) {
            return new PayTypeSelectDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_type_select_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array yields null before any tag is read.
    if (views == null || views.length == 0) {
      return null;
    }
    // None of these layouts is bound from several roots, so after the tag check the array form
    // always returns null.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0.
    Integer layoutId = tag == null ? null : LAYOUT_IDS_BY_TAG.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here, "_all"; any other id gives null.
    return localId == 0 ? "_all" : null;
  }
}
