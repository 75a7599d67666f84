/*
 * View binding for the msg_dialog_harassment_msg layout with a StateRelativeLayout root. bind
 * requires four views, checked in the order cancel, content, continue and title. The binding
 * exposes the root, the two StateTextView buttons and the content TextView. inflate creates the
 * view tree and passes it to bind.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import msg.msg_api.R;

public final class MsgDialogHarassmentMsgBinding implements ViewBinding {

    @NonNull
    public final StateRelativeLayout root;

    @NonNull
    public final StateTextView cancelButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final StateTextView continueButton;

    /**
     * Parameter order matches bind's lookup order and the constructor call at the end of bind.
     */
    public MsgDialogHarassmentMsgBinding(@NonNull StateRelativeLayout rootView,
                                         @NonNull StateTextView cancelButton,
                                         @NonNull TextView contentText,
                                         @NonNull StateTextView continueButton,
                                         @NonNull AppCompatTextView title) {
        this.root = rootView;
        this.cancelButton = cancelButton;
        this.contentText = contentText;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public StateRelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static MsgDialogHarassmentMsgBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is false, so the root is added only by the explicit addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.msg_dialog_harassment_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgDialogHarassmentMsgBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // The first absent view ends the block with its id left in id. For example, a layout
        // lacking only msg_harassment_title passes three lookups and reports the title id.
        missingId: {
            id = R.id.msg_harassment_cancel;
            StateTextView cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.msg_harassment_content;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.msg_harassment_continue;
            StateTextView continueButton = rootView.findViewById(id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.msg_harassment_title;
            // Typed as AppCompatTextView, so a plain TextView with this id throws a
            // ClassCastException at this assignment.
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root cast is unchecked; a root of any other type throws a ClassCastException.
            return new MsgDialogHarassmentMsgBinding((StateRelativeLayout) rootView, cancelButton,
                    contentText, continueButton, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
