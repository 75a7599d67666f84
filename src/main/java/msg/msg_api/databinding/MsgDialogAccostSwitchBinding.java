/*
 * Abstract data-binding type for the msg_dialog_accost_switch layout, exposing its off and on
 * FrameLayout buttons. Instances come from inflate, and DataBinderMapperImpl builds
 * MsgDialogAccostSwitchBindingImpl as the concrete class.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import msg.msg_api.R;

public abstract class MsgDialogAccostSwitchBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout offButton;
    @NonNull
    public final FrameLayout onButton;

    public MsgDialogAccostSwitchBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout offButton
            , FrameLayout onButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.offButton = offButton;
        this.onButton = onButton;
    }

    @NonNull
    public static MsgDialogAccostSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MsgDialogAccostSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and obtains the binding through the registered
        // mappers, which for this layout means DataBinderMapperImpl.getDataBinder and its tag
        // check.
        return ViewDataBinding.inflateInternal(inflater, R.layout.msg_dialog_accost_switch, root, attachToRoot, component);
    }
}
