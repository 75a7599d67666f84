/*
 * Maps layouts to bindings for this module and lists the mappers of the modules it depends on.
 * Both of its lookup tables are empty, so its own getDataBinder calls return null and getLayoutId
 * returns 0. Binding lookups are therefore answered by the mappers that collectDependencies
 * returns. The only BR name it knows is "_all", at ID 0.
 */
package com.obdavex.feature.live.common;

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
 * DataBinderMapper
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 9 equals the number of mappers added below. Each call builds new
        // instances of them.
        ArrayList<DataBinderMapper> result = new ArrayList(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.daltavia.base.common.DataBinderMapperImpl());
        result.add(new com.daltavia.base.log.DataBinderMapperImpl());
        result.add(new com.daltavia.base.network.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
        result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
        result.add(new com.daltavia.core.router.android.DataBinderMapperImpl());
        result.add(new msg.msg_common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // With the table empty, get returns the default -1, so the tag check is skipped and the
        // method falls through to null.
        int tag_id = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId, -1);
        if(tag_id > 0) {
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup; otherwise only the first view's
        // tag would be checked.
        if(views == null || views.length == 0) {
            return null;
        }
        int tag_id = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId, -1);
        if(tag_id > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, which callers read as "no layout".
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer)InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null?0: tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any ID other than 0.
        String tmpVal = (String) InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Created with capacity 0 and never filled, so every layout ID misses.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray(1);

        static {
            // ID 0 is the whole-object change ID, the same value bindings compare against BR._all.
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap(0);
    }

}
