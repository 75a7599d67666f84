/*
 * Resolves layouts and binding-variable ids for a module that binds no layouts itself, so its
 * lookups fall through to their empty defaults. Its work is in collectDependencies, which lists
 * the dependency modules' mappers, including the shared common module and the analysis SDK, so the
 * data binding library can resolve their layouts. The getDataBinder overloads return null,
 * getLayoutId gives 0 for any tag, and only binding id 0 has a name.
 */
package com.daltavia.core.share;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBindingUtil配置文件
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Holds no entries, so get returns 0 for every layout id, and both getDataBinder overloads
     * skip their tag checks and reach null.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Seven mappers are created, matching the capacity. This set differs from the rtc
        // module's: it adds the share.common and analysis mappers and leaves out storage and bean.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.daltavia.base.common.DataBinderMapperImpl());
        result.add(new com.daltavia.base.log.DataBinderMapperImpl());
        result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.DataBinderMapperImpl());
        result.add(new com.daltavia.core.share.common.DataBinderMapperImpl());
        result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                           int layoutId) {
        // Returning early here keeps views[0] below from failing on a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
        // A null tag returns 0 before the map lookup. Because layoutIds is empty, a non-null tag
        // also returns 0.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 resolves to "_all"; any other id has no entry and yields null.
        return BrIdNameMap.brNames.get(localId);
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds;
        static {
            layoutIds = new HashMap<String, Integer>(0);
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
