/*
 * Turns an inflated view of one of the module's eight UI kit layouts into its binding object. A
 * tag string first becomes a resource layout id through getLayoutId. getDataBinder then turns that
 * id into a local id with INTERNAL_LAYOUT_ID_LOOKUP, checks that the view's tag is the expected
 * string, and builds the matching binding class. Both tables are filled in static initializers, so
 * they are complete before any method runs. collectDependencies lists the twelve dependency
 * mappers, whose layouts the data binding library can resolve.
 */
package com.daltavia.core.uikit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.databinding.UikitComponentMediaCropBindingImpl;
import com.daltavia.core.uikit.databinding.UikitComponentMediaPreviewBindingImpl;
import com.daltavia.core.uikit.databinding.UikitComponentMediaSelectorBindingImpl;
import com.daltavia.core.uikit.databinding.UikitFragmentTextHintBindingImpl;
import com.daltavia.core.uikit.databinding.UikitViewLoadingBindingImpl;
import com.daltavia.core.uikit.databinding.UikitViewPlaceholderBindingImpl;
import com.daltavia.core.uikit.databinding.UikitViewTitleBarBindingImpl;
import com.daltavia.core.uikit.databinding.UikitViewVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBindingUtil配置文件
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 8. None is 0, because 0 is what SparseIntArray.get returns for an
     * unknown layout, and the > 0 check in getDataBinder relies on that.
     */
    private static final int LAYOUT_UIKITCOMPONENTMEDIACROP = 1;

    private static final int LAYOUT_UIKITCOMPONENTMEDIAPREVIEW = 2;

    private static final int LAYOUT_UIKITCOMPONENTMEDIASELECTOR = 3;

    private static final int LAYOUT_UIKITFRAGMENTTEXTHINT = 4;

    private static final int LAYOUT_UIKITVIEWLOADING = 5;

    private static final int LAYOUT_UIKITVIEWPLACEHOLDER = 6;

    private static final int LAYOUT_UIKITVIEWTITLEBAR = 7;

    private static final int LAYOUT_UIKITVIEWVIDEO = 8;

    /**
     * Filled by the static block below, one entry per layout constant, so each of the eight
     * resource ids maps to a distinct local id from 1 to 8.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_component_media_crop, LAYOUT_UIKITCOMPONENTMEDIACROP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_component_media_preview, LAYOUT_UIKITCOMPONENTMEDIAPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_component_media_selector, LAYOUT_UIKITCOMPONENTMEDIASELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_fragment_text_hint, LAYOUT_UIKITFRAGMENTTEXTHINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_view_loading, LAYOUT_UIKITVIEWLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_view_placeholder, LAYOUT_UIKITVIEWPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_view_title_bar, LAYOUT_UIKITVIEWTITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uikit_view_video, LAYOUT_UIKITVIEWVIDEO);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Twelve mapper instances are created, matching the initial capacity. One of them comes
        // from an external image-cropping library package rather than a project module.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.yalantis.ucrop.DataBinderMapperImpl());
        result.add(new com.daltavia.base.common.DataBinderMapperImpl());
        result.add(new com.daltavia.base.log.DataBinderMapperImpl());
        result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
        result.add(new com.daltavia.base.network.DataBinderMapperImpl());
        result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
        result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
        result.add(new com.daltavia.core.router.android.DataBinderMapperImpl());
        result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A local id of 0 means the layout belongs to another module, so the view is not examined
        // and null is returned.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view inflated from one of these layouts must carry its layout tag. Without it the
            // case below cannot be confirmed, so the method throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // For example, a view tagged "layout/uikit_view_loading_0" passed with
            // R.layout.uikit_view_loading gets local id 5 from the lookup. That selects the
            // LAYOUT_UIKITVIEWLOADING case, where the tag matches, so a
            // UikitViewLoadingBindingImpl is built from bindingComponent and the view.
            switch(localizedLayoutId) {
                case  LAYOUT_UIKITCOMPONENTMEDIACROP: {
                    // Only the exact tag string is accepted. A view whose tag names another layout
                    // reaches the throw, so a layout id paired with the wrong view is reported
                    // rather than bound to the wrong class.
                    if ("layout/uikit_component_media_crop_0".equals(tag)) {
                        return new UikitComponentMediaCropBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_component_media_crop is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITCOMPONENTMEDIAPREVIEW: {
                    if ("layout/uikit_component_media_preview_0".equals(tag)) {
                        return new UikitComponentMediaPreviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_component_media_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITCOMPONENTMEDIASELECTOR: {
                    if ("layout/uikit_component_media_selector_0".equals(tag)) {
                        return new UikitComponentMediaSelectorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_component_media_selector is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITFRAGMENTTEXTHINT: {
                    if ("layout/uikit_fragment_text_hint_0".equals(tag)) {
                        return new UikitFragmentTextHintBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_fragment_text_hint is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITVIEWLOADING: {
                    if ("layout/uikit_view_loading_0".equals(tag)) {
                        return new UikitViewLoadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_view_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITVIEWPLACEHOLDER: {
                    if ("layout/uikit_view_placeholder_0".equals(tag)) {
                        return new UikitViewPlaceholderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_view_placeholder is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITVIEWTITLEBAR: {
                    if ("layout/uikit_view_title_bar_0".equals(tag)) {
                        return new UikitViewTitleBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_view_title_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_UIKITVIEWVIDEO: {
                    if ("layout/uikit_view_video_0".equals(tag)) {
                        return new UikitViewVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for uikit_view_video is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because each case
        // either returns or throws. Null means this mapper does not handle the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                           int layoutId) {
        // The array is checked before views[0] is read, so a null or empty array returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the first view's tag is checked, and there is no switch here. Even for this
        // module's eight layouts, a non-null tag leads to the null return.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // For example, "layout/uikit_view_video_0" returns R.layout.uikit_view_video, while any
        // tag missing from layoutIds returns 0.
        final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 maps to a name, "_all"; SparseArray.get returns null for every other id.
        return BrIdNameMap.brNames.get(localId);
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds;
        static {
            // The keys are the same tag strings that getDataBinder compares against, so the layout
            // id returned for a tag leads back to a case that accepts that same tag. The capacity
            // of 8 matches the eight entries.
            layoutIds = new HashMap<String, Integer>(8);
            layoutIds.put("layout/uikit_component_media_crop_0", R.layout.uikit_component_media_crop);
            layoutIds.put("layout/uikit_component_media_preview_0", R.layout.uikit_component_media_preview);
            layoutIds.put("layout/uikit_component_media_selector_0", R.layout.uikit_component_media_selector);
            layoutIds.put("layout/uikit_fragment_text_hint_0", R.layout.uikit_fragment_text_hint);
            layoutIds.put("layout/uikit_view_loading_0", R.layout.uikit_view_loading);
            layoutIds.put("layout/uikit_view_placeholder_0", R.layout.uikit_view_placeholder);
            layoutIds.put("layout/uikit_view_title_bar_0", R.layout.uikit_view_title_bar);
            layoutIds.put("layout/uikit_view_video_0", R.layout.uikit_view_video);
        }
    }

    public static class BrIdNameMap {
        public static final SparseArray<String> brNames;
        static {
            brNames = new SparseArray<String>(1);
            brNames.put(0, "_all");
        }
    }

}
