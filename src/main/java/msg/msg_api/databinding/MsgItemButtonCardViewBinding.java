/*
 * Binds an item layout for a button card: an icon, a bottom row, a second-style row, a button
 * container with left and right buttons, and several text views. There is no inflate method;
 * callers inflate the layout themselves and pass its root to bind. bind casts the root, resolves
 * twelve child ids, and only then builds an instance. The instance exposes all twelve children and
 * the root as public final fields.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgItemButtonCardViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llStyle2;

  @NonNull
  public final RelativeLayout rlButtons;

  @NonNull
  public final Button tbLeftBt;

  @NonNull
  public final Button tbRightBt;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMarginLine;

  @NonNull
  public final TextView tvMatchLine;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root twice, first as root and then as rootView. Only rootView is stored, and bind
   * passes the same view for both, so getRoot returns the exact view that bind received.
   */
  public MsgItemButtonCardViewBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout llBottom, @NonNull LinearLayout llStyle2,
      @NonNull RelativeLayout rlButtons, @NonNull Button tbLeftBt, @NonNull Button tbRightBt,
      @NonNull TextView tvDesc, @NonNull TextView tvMarginLine, @NonNull TextView tvMatchLine,
      @NonNull TextView tvState, @NonNull TextView tvStyle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.llBottom = llBottom;
    this.llStyle2 = llStyle2;
    this.rlButtons = rlButtons;
    this.tbLeftBt = tbLeftBt;
    this.tbRightBt = tbRightBt;
    this.tvDesc = tvDesc;
    this.tvMarginLine = tvMarginLine;
    this.tvMatchLine = tvMatchLine;
    this.tvState = tvState;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemButtonCardViewBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when every child is present. This is unlike the other bindings,
    // which cast only after all lookups succeed.
    LinearLayout root = (LinearLayout) rootView;
    // When a view is missing, the block is left with id set to that view's id.
    int id;
    // Each of the twelve steps sets id and then looks it up, stopping at the first null. For
    // example, if the icon and both rows exist but rl_msg_button_card_buttons is missing, id still
    // holds that value when the block exits, and neither button is searched.
    missingId: {
      id = R.id.iv_msg_button_card_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_msg_button_card_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_msg_button_card_style2;
      LinearLayout llStyle2 = (LinearLayout) rootView.findViewById(id);
      if (llStyle2 == null) {
        break missingId;
      }

      id = R.id.rl_msg_button_card_buttons;
      RelativeLayout rlButtons = (RelativeLayout) rootView.findViewById(id);
      if (rlButtons == null) {
        break missingId;
      }

      // Both buttons are cast to android.widget.Button, so the layout must use Button or a
      // subclass under these ids.
      id = R.id.tb_msg_button_card_left_bt;
      Button tbLeftBt = (Button) rootView.findViewById(id);
      if (tbLeftBt == null) {
        break missingId;
      }

      id = R.id.tb_msg_button_card_right_bt;
      Button tbRightBt = (Button) rootView.findViewById(id);
      if (tbRightBt == null) {
        break missingId;
      }

      id = R.id.tv_msg_button_card_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_msg_button_card_margin_line;
      TextView tvMarginLine = (TextView) rootView.findViewById(id);
      if (tvMarginLine == null) {
        break missingId;
      }

      id = R.id.tv_msg_button_card_match_line;
      TextView tvMatchLine = (TextView) rootView.findViewById(id);
      if (tvMatchLine == null) {
        break missingId;
      }

      id = R.id.tv_msg_button_card_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_msg_button_card_style;
      TextView tvStyle = (TextView) rootView.findViewById(id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_msg_button_card_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast root is passed for both the root and rootView parameters, which keeps the stored
      // rootView equal to the view that bind received.
      return new MsgItemButtonCardViewBinding(root, root, icon, llBottom, llStyle2,
          rlButtons, tbLeftBt, tbRightBt, tvDesc, tvMarginLine, tvMatchLine, tvState, tvStyle,
          tvTitle);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
