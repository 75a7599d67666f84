/*
 * Supplies the data-binding runtime with this module's lookups, and the module registers no
 * binding layouts of its own: the layout-ID map and the tag table are empty, and the BR name table
 * holds only "_all" at 0. collectDependencies lists the mappers of eleven other modules so the
 * runtime can search them for layouts this one does not resolve. Both getDataBinder overloads
 * therefore end by returning null once their tag check passes, and getLayoutId answers 0 for every
 * name.
 */
package com.cydanix.feature.report;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps BR ids to their property names; id 0 is "_all", the entry used when every bound
     * property should refresh.
     */
    public static class BrNames {
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            names.put(0, "_all");
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> ids = new HashMap<>(0);
    }

    /**
     * Empty, so tagRequired.get(i) returns the default 0 for every i and the tag checks below
     * cannot throw.
     */
    public static final SparseIntArray tagRequired = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 11 matches the eleven mappers added below, so the list never grows.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(11);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.base.common.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.base.log.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.base.network.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.common.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.member.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.router.android.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for any id other than 0.
        return BrNames.names.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // A layout marked as needing a tag would reject an untagged root view here; with the table
        // empty the condition is false.
        if (tagRequired.get(i) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // A null name and an unknown name both give 0; the map lookup runs only after str is known
        // to be non-null.
        if (str == null || (num = LayoutIds.ids.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int i) {
        // The length check keeps views[0] from being read on an empty array; only the first view's
        // tag is inspected.
        if (views != null && views.length != 0 && tagRequired.get(i) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
