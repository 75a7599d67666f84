/*
 * Holds typed references to the views of the msg_ui_edit_wechat layout: a FrameLayout root with a
 * text field, a submit label and a line view. inflate builds the view tree unattached, adds it to
 * the parent when asked, and hands it to bind. bind looks up each child by ID and either returns a
 * filled binding or throws a NullPointerException naming the first ID it could not find.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgUiEditWechatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewLine;

  public MsgUiEditWechatBinding(@NonNull FrameLayout root, @NonNull EditText etContent,
      @NonNull TextView tvSubmit, @NonNull View viewLine) {
    this.root = root;
    this.etContent = etContent;
    this.tvSubmit = tvSubmit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgUiEditWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is the view bind needs to cast.
    View root = inflater.inflate(R.layout.msg_ui_edit_wechat, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgUiEditWechatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the ID whose view was
    // missing; the lookups run in fixed order, so only the first absence is reported.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout, or a ClassCastException
      // escapes instead of the missing-view error.
      return new MsgUiEditWechatBinding((FrameLayout) rootView, etContent, tvSubmit, viewLine);
    }
    // getResourceName turns the numeric ID back into its type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
