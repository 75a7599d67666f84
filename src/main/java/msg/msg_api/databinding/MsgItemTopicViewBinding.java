/*
 * Declares the abstract data-binding holder for msg_item_topic_view, exposing a content TextView
 * and two blank spacer views. inflate hands the layout to the data-binding library, which creates
 * the concrete subclass; the result is cast back to this type.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import msg.msg_api.R;

public abstract class MsgItemTopicViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final View firstBlank;

  @NonNull
  public final View lastBlank;

  public MsgItemTopicViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, View firstBlank, View lastBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.firstBlank = firstBlank;
    this.lastBlank = lastBlank;
  }

  @NonNull
  public static MsgItemTopicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgItemTopicViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding through the library's mapper; the
    // cast assumes the mapper returns this type for the layout.
    return (MsgItemTopicViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.msg_item_topic_view, root, attachToRoot, component);
  }
}
