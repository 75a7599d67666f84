/*
 * Concrete binding for msg_item_topic_view that stores no variables and watches no observable
 * fields. It maps three child ids to array slots, passes those views to the abstract parent, and
 * keeps a dirty flag so the library's rebind cycle knows when a pass is pending. Construction
 * resolves the views, tags the root and marks itself dirty. executeBindings only clears the flag.
 */
package msg.msg_api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import msg.msg_api.R;

public class MsgItemTopicViewBindingImpl extends MsgItemTopicViewBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewIds;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first pass;
   * invalidateAll then narrows it to bit 0x1.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  static {
    includedLayouts = null;
    // Maps view ids to their slot in the bindings array
    viewIds = new SparseIntArray();
    viewIds.put(R.id.msg_item_topic_first_blank, 1);
    viewIds.put(R.id.msg_item_topic_content_tv, 2);
    viewIds.put(R.id.msg_item_topic_last_blank, 3);
  }

  public MsgItemTopicViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests four slots: slot 0 is the root layout and slots 1 to 3 are filled according to
    // viewIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  public MsgItemTopicViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow viewIds: slot 2 (content tv) becomes contentText, slot 1 becomes
    // firstBlank and slot 3 becomes lastBlank.
    super(bindingComponent, root, 0, (TextView) bindings[2], (View) bindings[1], (View) bindings[3]);
    rootLayout = (LinearLayout) bindings[0];
    // Clears the tag the root carried from the layout, then setRootTag records this binding on the
    // root view.
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }
}
