/*
 * Binds the views of the msg_ui_friends_ship layout, whose root is a ConstraintLayout, to public
 * fields: a cover image, background and status-bar views, a bottom RelativeLayout, a RecyclerView,
 * three TextViews and a touch view. inflate creates the tree unattached, adds it to the parent
 * when asked and passes it to bind, which resolves every child ID in turn. bind returns a binding
 * only when all eleven lookups succeed; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing view.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgUiFriendsShipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivCoverTip;

  @NonNull
  public final View layoutBg;

  @NonNull
  public final RelativeLayout layoutBottomCover;

  @NonNull
  public final View layoutStatusBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewTouch;

  /**
   * The constructor is public and performs no checks of its own; bind is the path that guarantees
   * every view it receives was found.
   */
  public MsgUiFriendsShipBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCoverTip,
      @NonNull ImageView ivTitle, @NonNull View layoutBg,
      @NonNull RelativeLayout layoutBottomCover, @NonNull View layoutStatusBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvContent, @NonNull TextView tvIntro,
      @NonNull TextView tvTag, @NonNull View viewBg, @NonNull View viewTouch) {
    this.root = root;
    this.ivCoverTip = ivCoverTip;
    this.layoutBg = layoutBg;
    this.layoutBottomCover = layoutBottomCover;
    this.layoutStatusBar = layoutStatusBar;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvIntro = tvIntro;
    this.tvTag = tvTag;
    this.viewBg = viewBg;
    this.viewTouch = viewTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgUiFriendsShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the view given to bind is the layout
    // root itself, not the parent.
    View root = inflater.inflate(R.layout.msg_ui_friends_ship, parent, false);
    // attachToParent true requires a non-null parent despite the Nullable annotation, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgUiFriendsShipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each step sets id before findViewById, so on a break id names exactly the absent view; for
    // example, if iv_title is missing, the nine later lookups are skipped and the error reports
    // iv_title.
    missingId: {
      id = R.id.iv_cover_tip;
      ImageView ivCoverTip = rootView.findViewById(id);
      if (ivCoverTip == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      View layoutBg = rootView.findViewById(id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layout_bottom_cover;
      RelativeLayout layoutBottomCover = rootView.findViewById(id);
      if (layoutBottomCover == null) {
        break missingId;
      }

      id = R.id.layout_status_bar;
      View layoutStatusBar = rootView.findViewById(id);
      if (layoutStatusBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_touch;
      View viewTouch = rootView.findViewById(id);
      if (viewTouch == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other type
      // throws ClassCastException rather than the missing-view error.
      return new MsgUiFriendsShipBinding((ConstraintLayout) rootView, ivCoverTip, ivTitle, layoutBg,
          layoutBottomCover, layoutStatusBar, recyclerView, tvContent, tvIntro, tvTag, viewBg,
          viewTouch);
    }
    // Only reached through a break, so id is always one of the eleven IDs above, converted to its
    // type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
