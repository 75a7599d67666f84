/*
 * Binds the recommend_layout_item_home list row, a ConstraintLayout root with avatar, badge and
 * status images, an album ViewStub, grouping layouts and several text views. inflate creates the
 * tree and passes its root to bind. bind resolves sixteen IDs in nested order, stops at the first
 * one not found and throws a NullPointerException naming it. On success the constructor copies the
 * resolved views into public final fields whose names differ from the IDs: for example, iv_guard
 * becomes guardImage and tvName becomes nameText. A row is therefore usable only when every one of
 * the sixteen views is present with the expected class.
 */
package com.obdavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdavex.recommend.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.daltavia.core.uikit.view.ColorfulTextView;

/**
 * 首页列表
 */
public final class RecommendLayoutItemHomeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds the view with ID iv_guard.
     */
    @NonNull
    public final ImageView guardImage;

    /**
     * Holds the view with ID ivHead. It must be a Material ShapeableImageView, since bind casts to
     * that class.
     */
    @NonNull
    public final ShapeableImageView headImage;

    /**
     * Holds the view with ID ivPick, shown alongside pickText inside pickLayout.
     */
    @NonNull
    public final ImageView pickImage;

    /**
     * Holds the view with ID iv_real_avatar.
     */
    @NonNull
    public final ImageView realAvatarImage;

    /**
     * Holds the view with ID ivSex.
     */
    @NonNull
    public final ImageView sexImage;

    /**
     * Holds the view with ID iv_vip.
     */
    @NonNull
    public final ImageView vipImage;

    /**
     * Holds the RelativeLayout with ID layoutInfoAge.
     */
    @NonNull
    public final RelativeLayout infoAgeLayout;

    /**
     * Holds the LinearLayout with ID layoutPick.
     */
    @NonNull
    public final LinearLayout pickLayout;

    /**
     * Holds the view with ID tvActiveInfo.
     */
    @NonNull
    public final TextView activeInfoText;

    /**
     * Holds the view with ID tvAge.
     */
    @NonNull
    public final TextView ageText;

    /**
     * Holds the view with ID tvInfo.
     */
    @NonNull
    public final TextView infoText;

    /**
     * Holds the view with ID tvName, cast to the uikit ColorfulTextView, so the layout must
     * declare that class there.
     */
    @NonNull
    public final ColorfulTextView nameText;

    @NonNull
    public final TextView pickText;

    /**
     * Holds the view with ID viewOnlineStatus. bind casts it to TextView, so that view must be a
     * TextView or a subclass.
     */
    @NonNull
    public final TextView onlineStatusText;

    /**
     * Receives the views in bind's lookup order and copies them into the renamed fields. The album
     * stub and the head layout are passed in but have no field of their own.
     */
    public RecommendLayoutItemHomeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView ivGuard, @NonNull ShapeableImageView ivHead,
            @NonNull ImageView ivPick,
            @NonNull ImageView ivRealAvatar, @NonNull ImageView ivSex, @NonNull ImageView ivVip,
            @NonNull ViewStub layoutAlbum,
            @NonNull ConstraintLayout layoutHead, @NonNull RelativeLayout layoutInfoAge,
            @NonNull LinearLayout layoutPick, @NonNull TextView tvActiveInfo,
            @NonNull TextView tvAge,
            @NonNull TextView tvInfo, @NonNull ColorfulTextView tvName, @NonNull TextView tvPick,
            @NonNull TextView viewOnlineStatus) {
        this.rootLayout = rootLayout;
        this.guardImage = ivGuard;
        this.headImage = ivHead;
        this.pickImage = ivPick;
        this.realAvatarImage = ivRealAvatar;
        this.sexImage = ivSex;
        this.vipImage = ivVip;
        this.infoAgeLayout = layoutInfoAge;
        this.pickLayout = layoutPick;
        this.activeInfoText = tvActiveInfo;
        this.ageText = tvAge;
        this.infoText = tvInfo;
        this.nameText = tvName;
        this.pickText = tvPick;
        this.onlineStatusText = viewOnlineStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecommendLayoutItemHomeBinding bind(@NonNull View view) {
        // id is updated before each of the sixteen lookups, so a null result leaves it naming the
        // view that could not be found.
        int id;
        missingId:
        {
            id = R.id.iv_guard;
            // View.findViewById searches the root and its whole subtree, so these views may sit
            // inside nested containers such as layoutHead.
            ImageView ivGuard = (ImageView) view.findViewById(id);
            if (ivGuard != null) {
                id = R.id.ivHead;
                ShapeableImageView ivHead = (ShapeableImageView) view.findViewById(id);
                if (ivHead != null) {
                    id = R.id.ivPick;
                    ImageView ivPick = (ImageView) view.findViewById(id);
                    if (ivPick != null) {
                        id = R.id.iv_real_avatar;
                        ImageView ivRealAvatar = (ImageView) view.findViewById(id);
                        if (ivRealAvatar != null) {
                            id = R.id.ivSex;
                            ImageView ivSex = (ImageView) view.findViewById(id);
                            if (ivSex != null) {
                                id = R.id.iv_vip;
                                ImageView ivVip = (ImageView) view.findViewById(id);
                                if (ivVip != null) {
                                    id = R.id.layoutAlbum;
                                    // A ViewStub removes itself from the tree when it is inflated,
                                    // so it can only be found while it is still uninflated. If a
                                    // row whose album stub was already inflated is passed to bind
                                    // again, this lookup returns null and bind throws for
                                    // layoutAlbum.
                                    ViewStub layoutAlbum = (ViewStub) view.findViewById(id);
                                    if (layoutAlbum != null) {
                                        id = R.id.layoutHead;
                                        ConstraintLayout layoutHead = (ConstraintLayout) view.findViewById(
                                                id);
                                        if (layoutHead != null) {
                                            id = R.id.layoutInfoAge;
                                            RelativeLayout layoutInfoAge = (RelativeLayout) view.findViewById(
                                                    id);
                                            if (layoutInfoAge != null) {
                                                id = R.id.layoutPick;
                                                LinearLayout layoutPick = (LinearLayout) view.findViewById(
                                                        id);
                                                if (layoutPick != null) {
                                                    id = R.id.tvActiveInfo;
                                                    TextView tvActiveInfo = (TextView) view.findViewById(
                                                            id);
                                                    if (tvActiveInfo != null) {
                                                        id = R.id.tvAge;
                                                        TextView tvAge = (TextView) view.findViewById(
                                                                id);
                                                        if (tvAge != null) {
                                                            id = R.id.tvInfo;
                                                            TextView tvInfo = (TextView) view.findViewById(
                                                                    id);
                                                            if (tvInfo != null) {
                                                                id = R.id.tvName;
                                                                // The cast requires the tvName view to be a
                                                                // ColorfulTextView. A plain TextView with this ID
                                                                // throws ClassCastException rather than reaching the
                                                                // null check.
                                                                ColorfulTextView tvName = (ColorfulTextView) view.findViewById(
                                                                        id);
                                                                if (tvName != null) {
                                                                    id = R.id.tvPick;
                                                                    TextView tvPick = (TextView) view.findViewById(
                                                                            id);
                                                                    if (tvPick != null) {
                                                                        id = R.id.viewOnlineStatus;
                                                                        TextView viewOnlineStatus = (TextView) view.findViewById(
                                                                                id);
                                                                        if (viewOnlineStatus != null) {
                                                                            // Reached only when all sixteen lookups are
                                                                            // non-null. The root must be a ConstraintLayout for
                                                                            // this cast to pass.
                                                                            return new RecommendLayoutItemHomeBinding((ConstraintLayout) view,
                                                                                    ivGuard,
                                                                                    ivHead, ivPick,
                                                                                    ivRealAvatar,
                                                                                    ivSex, ivVip,
                                                                                    layoutAlbum,
                                                                                    layoutHead,
                                                                                    layoutInfoAge,
                                                                                    layoutPick,
                                                                                    tvActiveInfo,
                                                                                    tvAge, tvInfo,
                                                                                    tvName, tvPick,
                                                                                    viewOnlineStatus);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed null check in the chain falls through to here and exits the block with
            // id still set to the failed lookup.
            break missingId;
        }
        // getResourceName turns the numeric ID into its resource name for the message, for example
        // the entry name layoutAlbum when the stub was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecommendLayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView keeps the layout root as the view bind
        // receives. A null parent is allowed only with attachToParent false.
        View root = inflater.inflate(R.layout.recommend_layout_item_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
