/*
 * Holds typed references to one photo cell's views, chiefly the photo image and its delete icon.
 * inflate creates the cell layout and passes it to bind. bind checks, in a fixed order, that all
 * five named children exist before building the object; the first missing one ends the lookup with
 * a NullPointerException naming its ID. getRoot returns the cell's outer RelativeLayout.
 */
package com.cydanix.feature.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cydanix.feature.report.R;

public final class ItemAddImgBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final ImageView imgPhoto;

    public ItemAddImgBinding(@NonNull RelativeLayout relativeLayout, @NonNull CardView cardView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView3) {
        this.rootView = relativeLayout;
        this.imgDelete = imageView;
        this.imgPhoto = imageView2;
    }

    @NonNull
    public static ItemAddImgBinding bind(@NonNull View view) {
        // i is reassigned before every lookup so that, on failure, it still holds the ID that came
        // back null.
        int i = R.id.cardView;
        CardView cardView = (CardView) view.findViewById(R.id.cardView);
        if (cardView != null) {
            i = R.id.img_delete;
            ImageView imageView = (ImageView) view.findViewById(R.id.img_delete);
            if (imageView != null) {
                i = R.id.img_photo;
                ImageView imageView2 = (ImageView) view.findViewById(R.id.img_photo);
                if (imageView2 != null) {
                    i = R.id.layout_photos;
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layout_photos);
                    if (relativeLayout != null) {
                        i = R.id.play;
                        ImageView imageView3 = (ImageView) view.findViewById(R.id.play);
                        if (imageView3 != null) {
                            // All five lookups succeeded; the root must itself be a RelativeLayout
                            // or the cast throws.
                            return new ItemAddImgBinding((RelativeLayout) view, cardView, imageView, imageView2, relativeLayout, imageView3);
                        }
                    }
                }
            }
        }
        // E.g. if img_photo is absent, the card and delete icon were found, i equals
        // R.id.img_photo, and the message names that ID in full resource form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemAddImgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params only; attachToRoot is false, so adding the view is
        // left to the z check.
        View inflate = layoutInflater.inflate(R.layout.item_add_img, viewGroup, false);
        // With z true the cell is added to viewGroup at once; bind runs afterwards in both cases.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
