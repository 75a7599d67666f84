/*
 * Wraps an inflated heart-match item layout whose root is a FrameLayout, with no child views
 * looked up. Both inflate overloads end in bind, so each path yields the same single-field
 * binding.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

/**
 * View binding for daltavia_item_top_heart_match.
 */
public final class DaltaviaItemTopHeartMatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DaltaviaItemTopHeartMatchBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaltaviaItemTopHeartMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaltaviaItemTopHeartMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout params, then adds the
    // view by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.daltavia_item_top_heart_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaltaviaItemTopHeartMatchBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a FrameLayout.
    return new DaltaviaItemTopHeartMatchBinding((FrameLayout) rootView);
  }
}
