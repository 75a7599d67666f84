/*
 * View binding for the msg_dialog_friend_ship_red_paket layout, whose root is a ConstraintLayout.
 * bind looks up sixteen views by id in a fixed order and throws for the first one missing. The
 * constructor takes the root and then all sixteen views in that same order. The binding exposes
 * the root, the close wrapper, the guideline, the two integral texts, the two red packet layouts
 * and the level text. inflate creates the view tree and ends in bind.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import msg.msg_api.R;

public final class MsgDialogFriendShipRedPaketBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout closeWrapper;

    @NonNull
    public final View guideline;

    @NonNull
    public final TextView integralBack;

    @NonNull
    public final TextView integralFront;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final ConstraintLayout redPacketBack;

    @NonNull
    public final ConstraintLayout redPacketFront;

    /**
     * Parameters follow bind's lookup order, with levelText last. The call at the end of bind must
     * keep that order, because adjacent parameters such as integralBack and integralFront share a
     * type, so a swap would still compile.
     */
    public MsgDialogFriendShipRedPaketBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ImageView bg, @NonNull ImageView closeImg,
                                              @NonNull FrameLayout closeWrapper,
                                              @NonNull FrameLayout contentWrapper,
                                              @NonNull TextView desc, @NonNull View guideline,
                                              @NonNull TextView integralBack,
                                              @NonNull TextView integralFront,
                                              @NonNull TextView label, @NonNull ImageView leftCoin,
                                              @NonNull ConstraintLayout redPacketBack,
                                              @NonNull ConstraintLayout redPacketFront,
                                              @NonNull ImageView rightCoin,
                                              @NonNull TextView textLine,
                                              @NonNull ImageView topCoin,
                                              @NonNull TextView levelText) {
        this.root = rootView;
        this.closeWrapper = closeWrapper;
        this.guideline = guideline;
        this.integralBack = integralBack;
        this.integralFront = integralFront;
        this.redPacketBack = redPacketBack;
        this.redPacketFront = redPacketFront;
        this.levelText = levelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MsgDialogFriendShipRedPaketBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params. When
        // attachToParent is true the root is added explicitly, which requires a non-null parent.
        View root = inflater.inflate(R.layout.msg_dialog_friend_ship_red_paket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgDialogFriendShipRedPaketBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // Each failed lookup breaks here with id naming that view. For example, if desc and label
        // are both absent, id is R.id.desc at the break and the message ends with the full
        // resource name of desc.
        missingId: {
            id = R.id.bg;
            ImageView bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.closeImg;
            ImageView closeImg = rootView.findViewById(id);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.close_wrapper;
            FrameLayout closeWrapper = rootView.findViewById(id);
            if (closeWrapper == null) {
                break missingId;
            }

            id = R.id.content_wrapper;
            FrameLayout contentWrapper = rootView.findViewById(id);
            if (contentWrapper == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.guideline;
            // Declared as a plain View, so a view of any type satisfies this lookup.
            View guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.integral_back;
            // findViewById is generic, so a view of the wrong type under this id fails with a
            // ClassCastException at the assignment rather than breaking out of the block.
            TextView integralBack = rootView.findViewById(id);
            if (integralBack == null) {
                break missingId;
            }

            id = R.id.integral_front;
            TextView integralFront = rootView.findViewById(id);
            if (integralFront == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.left_coin;
            ImageView leftCoin = rootView.findViewById(id);
            if (leftCoin == null) {
                break missingId;
            }

            id = R.id.red_packet_back;
            ConstraintLayout redPacketBack = rootView.findViewById(id);
            if (redPacketBack == null) {
                break missingId;
            }

            id = R.id.red_packet_front;
            ConstraintLayout redPacketFront = rootView.findViewById(id);
            if (redPacketFront == null) {
                break missingId;
            }

            id = R.id.right_coin;
            ImageView rightCoin = rootView.findViewById(id);
            if (rightCoin == null) {
                break missingId;
            }

            id = R.id.text_line;
            TextView textLine = rootView.findViewById(id);
            if (textLine == null) {
                break missingId;
            }

            id = R.id.top_coin;
            ImageView topCoin = rootView.findViewById(id);
            if (topCoin == null) {
                break missingId;
            }

            id = R.id.tv_level;
            // tv_level is looked up last, so it is reported only when all fifteen earlier views
            // exist.
            TextView levelText = rootView.findViewById(id);
            if (levelText == null) {
                break missingId;
            }

            // The root is cast without a check; a different root type throws a ClassCastException
            // here, after all sixteen lookups have passed.
            return new MsgDialogFriendShipRedPaketBinding((ConstraintLayout) rootView, bg,
                    closeImg, closeWrapper, contentWrapper, desc, guideline, integralBack,
                    integralFront, label, leftCoin, redPacketBack, redPacketFront, rightCoin,
                    textLine, topCoin, levelText);
        }
        // Builds the message from the full resource name, in package:type/entry form, of the id
        // left in place by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
