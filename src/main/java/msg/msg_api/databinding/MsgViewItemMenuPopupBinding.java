/*
 * Binds one menu popup row, a RelativeLayout holding a text label and a divider view. bind
 * requires both children, checking textView before view_divider, and throws with the resource name
 * of the first one missing.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.view.stateview.StateTextView;

import msg.msg_api.R;

public final class MsgViewItemMenuPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final StateTextView textView;

  /**
   * The text view comes before the divider in the argument list, the reverse of the field order,
   * so positional callers must follow this signature.
   */
  public MsgViewItemMenuPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull StateTextView textView, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.viewDivider = viewDivider;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemMenuPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView;
      StateTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise ClassCastException
      // is thrown after both lookups passed.
      return new MsgViewItemMenuPopupBinding((RelativeLayout) rootView, textView, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
