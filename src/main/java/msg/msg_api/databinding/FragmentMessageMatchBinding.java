/*
 * View binding for the fragment_message_match layout. inflate creates the view tree and hands it
 * to bind, which finds the UiKitSVGAImageView and the title bar by id and wraps them together with
 * the LinearLayout root.
 */
package msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UiKitTitleBar;

import msg.msg_api.R;

public final class FragmentMessageMatchBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final UiKitSVGAImageView svgaImage;

    @NonNull
    public final UiKitTitleBar titleBar;

    public FragmentMessageMatchBinding(@NonNull LinearLayout rootView,
                                       @NonNull UiKitSVGAImageView svgaImage,
                                       @NonNull UiKitTitleBar titleBar) {
        this.root = rootView;
        this.svgaImage = svgaImage;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMessageMatchBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent still supplies layout params while bind
        // receives the inflated root itself. When attachToParent is true the root is added
        // afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_message_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageMatchBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // Any lookup that returns null breaks out of this block with id still holding that view's
        // id, so the first missing view in lookup order is the one reported.
        missingId: {
            id = R.id.iv_svga;
            UiKitSVGAImageView svgaImage = rootView.findViewById(id);
            if (svgaImage == null) {
                break missingId;
            }

            id = R.id.titleBar;
            UiKitTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a LinearLayout fails
            // here with a ClassCastException.
            return new FragmentMessageMatchBinding((LinearLayout) rootView, svgaImage, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
