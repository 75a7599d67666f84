/*
 * Binds an already inflated quick-gift view tree with a ConstraintLayout root; it offers bind but
 * no inflate. bind looks up the background, the image and the price text in that order. It keeps
 * all three as fields, or throws NullPointerException naming the first absent id.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgQuickGiftViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View quickGiftBg;

  @NonNull
  public final ImageView quickGiftImg;

  @NonNull
  public final TextView quickGiftPriceTv;

  public MsgQuickGiftViewBinding(@NonNull ConstraintLayout rootView, @NonNull View quickGiftBg,
      @NonNull ImageView quickGiftImg, @NonNull TextView quickGiftPriceTv) {
    this.rootView = rootView;
    this.quickGiftBg = quickGiftBg;
    this.quickGiftImg = quickGiftImg;
    this.quickGiftPriceTv = quickGiftPriceTv;
  }

  @NonNull
  public static MsgQuickGiftViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a missing quick_gift_img, for example, leaves id on
    // that view and skips the price lookup.
    missingId: {
      id = R.id.quick_gift_bg;
      View quickGiftBg = rootView.findViewById(id);
      if (quickGiftBg == null) {
        break missingId;
      }

      id = R.id.quick_gift_img;
      ImageView quickGiftImg = rootView.findViewById(id);
      if (quickGiftImg == null) {
        break missingId;
      }

      id = R.id.quick_gift_price_tv;
      TextView quickGiftPriceTv = rootView.findViewById(id);
      if (quickGiftPriceTv == null) {
        break missingId;
      }

      return new MsgQuickGiftViewBinding((ConstraintLayout) rootView, quickGiftBg, quickGiftImg,
          quickGiftPriceTv);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
