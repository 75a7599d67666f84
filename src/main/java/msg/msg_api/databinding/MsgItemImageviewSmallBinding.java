/*
 * Binds msg_item_imageview_small: a FrameLayout root with one required child, iv_content. That
 * child is kept as a plain View, so any view class under that id is accepted. Both inflate
 * overloads end in bind; the short one passes no parent and never attaches.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import msg.msg_api.R;

/**
 * View binding for msg_item_imageview_small.
 */
public final class MsgItemImageviewSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View ivContent;

  private MsgItemImageviewSmallBinding(@NonNull FrameLayout rootView, @NonNull View ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemImageviewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemImageviewSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets it size the root's layout params. addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_item_imageview_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemImageviewSmallBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out of this block, so the shared throw reports iv_content by its resource
    // name.
    missingId: {
      id = R.id.iv_content;
      View ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after the child is found; any other root type fails here
      // with ClassCastException.
      return new MsgItemImageviewSmallBinding((FrameLayout) rootView, ivContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
