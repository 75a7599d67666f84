/*
 * Binds a RelativeLayout root and three ImageViews, a progress image and two small ones, for the
 * intimacy view. bind finds each image by ID in order and builds the binding only when all three
 * are present; otherwise it throws a NullPointerException naming the first missing ID. There is no
 * inflate here, so a caller inflates the view and passes its root.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgViewIntimacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView msgIntimacyProgress;

  @NonNull
  public final ImageView msgIntimacySmall1;

  @NonNull
  public final ImageView msgIntimacySmall2;

  public MsgViewIntimacyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView msgIntimacyProgress, @NonNull ImageView msgIntimacySmall1,
      @NonNull ImageView msgIntimacySmall2) {
    this.rootView = rootView;
    this.msgIntimacyProgress = msgIntimacyProgress;
    this.msgIntimacySmall1 = msgIntimacySmall1;
    this.msgIntimacySmall2 = msgIntimacySmall2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewIntimacyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id always holds the ID just looked up, so if msg_intimacy_small1 is absent the small2 lookup
    // is skipped and small1 is named.
    missingId: {
      id = R.id.msg_intimacy_progress;
      ImageView msgIntimacyProgress = rootView.findViewById(id);
      if (msgIntimacyProgress == null) {
        break missingId;
      }

      id = R.id.msg_intimacy_small1;
      ImageView msgIntimacySmall1 = rootView.findViewById(id);
      if (msgIntimacySmall1 == null) {
        break missingId;
      }

      id = R.id.msg_intimacy_small2;
      ImageView msgIntimacySmall2 = rootView.findViewById(id);
      if (msgIntimacySmall2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; any other type throws
      // ClassCastException instead of the missing-view error.
      return new MsgViewIntimacyBinding((RelativeLayout) rootView, msgIntimacyProgress,
          msgIntimacySmall1, msgIntimacySmall2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
