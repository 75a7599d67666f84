/*
 * Wraps the msg_item_topics tree: a FrameLayout root, a StateConstraintLayout background and a
 * content TextView. Both inflate overloads end in bind. bind looks up layout_bg and then
 * tv_content, and throws NullPointerException naming the first one that is absent.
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

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import msg.msg_api.R;

/**
 * View binding for msg_item_topics.
 */
public final class MsgItemTopicsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StateConstraintLayout layoutBg;

  @NonNull
  public final TextView tvContent;

  private MsgItemTopicsBinding(@NonNull FrameLayout rootView, @NonNull StateConstraintLayout layoutBg, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from one and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemTopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.msg_item_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemTopicsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just tried, so breaking out lets the exception name that view. For
    // example, if layout_bg is absent, tv_content is never looked up.
    missingId: {
      id = R.id.layout_bg;
      StateConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new MsgItemTopicsBinding((FrameLayout) rootView, layoutBg, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
