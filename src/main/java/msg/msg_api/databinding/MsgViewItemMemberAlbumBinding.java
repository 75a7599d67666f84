/*
 * Binds a member album card whose root is a CardView and keeps a reference to its cover image.
 * bind looks up the cover by msg_iv_cover and throws with that resource name if it is missing.
 * Otherwise the root is cast to CardView, which must be its actual type.
 */
package msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgViewItemMemberAlbumBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView cover;

  public MsgViewItemMemberAlbumBinding(@NonNull CardView rootView, @NonNull ImageView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemMemberAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msg_iv_cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      return new MsgViewItemMemberAlbumBinding((CardView) rootView, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
