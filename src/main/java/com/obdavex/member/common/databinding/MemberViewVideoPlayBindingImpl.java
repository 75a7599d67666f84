/*
 * Concrete binding for the video play layout. sViewsWithIds maps videoView, image_bg, icon_play
 * and loading to slots 1 to 4, and mapBindings fills a five-slot array with the RelativeLayout
 * root in slot 0. The constructor casts slots 1 to 4 into the base fields and keeps the root here
 * as mboundView0. mDirtyFlags is read and written only inside synchronized blocks.
 */
package com.obdavex.member.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.common.R;
import com.daltavia.core.uikit.view.UiKitLoadingView;

public class MemberViewVideoPlayBindingImpl extends MemberViewVideoPlayBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * The root is kept only in this class; the base binding has no field for it.
    */
   @NonNull
   public final RelativeLayout mboundView0;
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.videoView, 1);
      sViewsWithIds.put(R.id.image_bg, 2);
      sViewsWithIds.put(R.id.icon_play, 3);
      sViewsWithIds.put(R.id.loading, 4);
   }

   public MemberViewVideoPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots hold the root plus the four mapped IDs.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   public MemberViewVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 3 icon_play goes to iconPlay, 2 image_bg to imageBg, 4 loading to loadingView and 1
      // videoView to videoView.
      super(bindingComponent, root, 0, (ImageView)bindings[3], (ImageView)bindings[2], (UiKitLoadingView)bindings[4], (VideoView)bindings[1]);
      // Sets all bits until the first execution clears them. invalidateAll() then narrows this to 1L.
      this.mDirtyFlags = -1L;
      this.mboundView0 = (RelativeLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Updated under the lock, and hasPendingBindings() and executeBindings() read and reset it the same way.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
       return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         // Clears the flags without touching any view, so hasPendingBindings turns false after
         // each run.
         this.mDirtyFlags = 0L;
         return;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }
}
