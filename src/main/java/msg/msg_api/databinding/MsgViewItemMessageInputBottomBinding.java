/*
 * Binds a bottom input item, a LinearLayout with an icon image and a title, exposing only those
 * two plus the root. inflate creates it from its layout resource and hands the result to bind.
 * bind also requires a count label, an icon container and a red-dot label, which it checks but
 * does not keep. A missing child makes bind throw with that child's resource name.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgViewItemMessageInputBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * experienceCardsCount, layoutIcon and tvRedDot are accepted but not stored, so callers cannot
   * reach them through this binding.
   */
  public MsgViewItemMessageInputBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView experienceCardsCount, @NonNull ImageView image,
      @NonNull RelativeLayout layoutIcon, @NonNull TextView title, @NonNull TextView tvRedDot) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemMessageInputBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated unattached and added afterwards, parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.msg_view_item_message_input_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewItemMessageInputBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent the exception names the
      // first one missing, experienceCardsCount before image.
      id = R.id.experienceCardsCount;
      TextView experienceCardsCount = rootView.findViewById(id);
      if (experienceCardsCount == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_icon;
      RelativeLayout layoutIcon = rootView.findViewById(id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_red_dot;
      TextView tvRedDot = rootView.findViewById(id);
      if (tvRedDot == null) {
        break missingId;
      }

      return new MsgViewItemMessageInputBottomBinding((LinearLayout) rootView, experienceCardsCount,
          image, layoutIcon, title, tvRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
