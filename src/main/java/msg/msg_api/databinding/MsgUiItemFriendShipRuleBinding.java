package msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

/**
 * Row binding with bind only. Callers inflate the row themselves and pass its root in.
 */
public final class MsgUiItemFriendShipRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPrivilege;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewTopLine;

  public MsgUiItemFriendShipRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPrivilege, @NonNull ImageView ivState,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView tvContent,
      @NonNull TextView tvIntegral, @NonNull TextView tvIntro, @NonNull TextView tvLevel,
      @NonNull TextView tvSpecial, @NonNull View viewBottomLine, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.ivPrivilege = ivPrivilege;
    this.ivState = ivState;
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
    this.tvIntegral = tvIntegral;
    this.tvIntro = tvIntro;
    this.tvLevel = tvLevel;
    this.tvSpecial = tvSpecial;
    this.viewBottomLine = viewBottomLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All ten views must be found under rootView, and rootView itself must be a ConstraintLayout.
   */
  @NonNull
  public static MsgUiItemFriendShipRuleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each lookup sets id first, so after a break id still names the missing view. Later views are
    // not searched.
    missingId: {
      id = R.id.iv_privilege;
      ImageView ivPrivilege = rootView.findViewById(id);
      if (ivPrivilege == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = rootView.findViewById(id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = rootView.findViewById(id);
      if (viewTopLine == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the row root is any other type.
      return new MsgUiItemFriendShipRuleBinding((ConstraintLayout) rootView, ivPrivilege, ivState,
          layoutContent, tvContent, tvIntegral, tvIntro, tvLevel, tvSpecial, viewBottomLine,
          viewTopLine);
    }
    // The message gives the full resource name, in the form "package:id/iv_privilege".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
