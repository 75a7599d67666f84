/*
 * Checks a popup view tree for three required children and wraps it, exposing only the
 * RecyclerView and the RelativeLayout root. bind looks each child up in order and throws on the
 * first one absent, so a layout that lacks any of the three ids fails at bind time, even for the
 * two views the binding does not keep.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.view.UiKitTriangleView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

import msg.msg_api.R;

public final class MsgViewPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Keeps only rootView and recyclerView; llContent and triangleDown are accepted but not stored.
   */
  public MsgViewPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull StateLinearLayout llContent, @NonNull RecyclerView recyclerView,
      @NonNull UiKitTriangleView triangleDown) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_content;
      StateLinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.triangle_down;
      UiKitTriangleView triangleDown = rootView.findViewById(id);
      if (triangleDown == null) {
        break missingId;
      }

      return new MsgViewPopupBinding((RelativeLayout) rootView, llContent, recyclerView,
          triangleDown);
    }
    // getResourceName yields a "package:id/name" string, so with only triangle_down absent the
    // message ends in "id/triangle_down".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
