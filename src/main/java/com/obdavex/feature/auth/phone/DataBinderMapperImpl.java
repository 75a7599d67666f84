/*
 * Maps this module's layouts to their binding classes, and lists in collectDependencies the
 * mappers of the modules it builds on. getDataBinder turns a layout resource id into a local index
 * through layoutIdMap, checks the root view's tag against the expected tag string, and only then
 * builds the matching binding. getLayoutId goes the other way, from a tag string to a layout
 * resource id through InnerLayoutIdLookup. convertBrIdToString turns a binding variable id into
 * its name through InnerBrLookup. All tables are filled once in static initializers and only read
 * afterwards.
 */
package com.obdavex.feature.auth.phone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.feature.auth.phone.databinding.AuthFragmentPhoneBindBindingImpl;
import com.obdavex.feature.auth.phone.databinding.AuthFragmentPhoneStateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so local indices start at 1 and 0 means the
     * layout is not one of this module's.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(2);

    static {
        layoutIdMap.put(R.layout.auth_fragment_phone_bind, 1);
        layoutIdMap.put(R.layout.auth_fragment_phone_state, 2);
    }

    public DataBinderMapperImpl() {
    }

    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 6 matches the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.daltavia.base.common.DataBinderMapperImpl());
        result.add(new com.daltavia.base.log.DataBinderMapperImpl());
        result.add(new com.daltavia.base.network.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.DataBinderMapperImpl());
        result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
        return result;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout id yields 0 here, skips the switch and ends in the null return.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag is an error, not a null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // For example, a root tagged "layout/auth_fragment_phone_bind_0" gets an
                    // AuthFragmentPhoneBindBindingImpl, and any other tag on that layout throws.
                    if("layout/auth_fragment_phone_bind_0".equals(tag)) {
                        return new AuthFragmentPhoneBindBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for auth_fragment_phone_bind is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/auth_fragment_phone_state_0".equals(tag)) {
                        return new AuthFragmentPhoneStateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for auth_fragment_phone_state is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that layoutIdMap does not hold.
        return null;
    }

    public int getLayoutId(String tag) {
        // Both a null tag and a tag missing from InnerLayoutIdLookup give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Returns null for a null or empty array; for a known layout id it still throws when the
        // first view has no tag, and otherwise also returns null.
        if(view == null || view.length == 0) {
            return null;
        }
        if(layoutIdMap.get(layoutId) > 0) {
            if(view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public String convertBrIdToString(int localId) {
        // Ids without an entry, such as 3, give null.
        return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
        /**
         * Variable id to name, where id 0 is the "_all" entry.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "countDown");
            sKeys.put(2, "phone");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/auth_fragment_phone_bind_0", R.layout.auth_fragment_phone_bind);
            sKeys.put("layout/auth_fragment_phone_state_0", R.layout.auth_fragment_phone_state);
        }
    }
}
