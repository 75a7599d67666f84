/*
 * Abstract base for the gift_item_view_ruck binding; its constructor receives the seven resolved
 * views in a fixed order but passes only the component, root and field count on to
 * ViewDataBinding.
 */
package com.obdavex.business.gift.view.panel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obdavex.business.gift.common.widget.GiftRepeatClickView;

public abstract class GiftItemViewRuckBinding extends ViewDataBinding {
  public GiftItemViewRuckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView giftItemDesc, TextView giftRuckExclusiveDesc, ImageView giftRuckImg,
      LinearLayout giftRuckLayout, GiftRepeatClickView giftRuckRepeatClickView,
      TextView giftRuckTvExpire, TextView tvGiftCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
