/*
 * Wraps the msg_layout_real_person_tip tree: a FrameLayout root with two TextViews, tvSure and
 * tvClose. Both inflate overloads build the tree and pass it to bind. bind requires both children
 * and throws NullPointerException naming the first one missing.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import msg.msg_api.R;

/**
 * View binding for msg_layout_real_person_tip.
 */
public final class MsgLayoutRealPersonTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvClose;

  private MsgLayoutRealPersonTipBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSure, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.tvSure = tvSure;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLayoutRealPersonTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLayoutRealPersonTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; addView runs only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_layout_real_person_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgLayoutRealPersonTipBinding bind(@NonNull View rootView) {
    int id;
    // tv_sure is looked up first, so when both children are absent the message names tv_sure and
    // tv_close is never searched.
    missingId: {
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new MsgLayoutRealPersonTipBinding((FrameLayout) rootView, tvSure, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
