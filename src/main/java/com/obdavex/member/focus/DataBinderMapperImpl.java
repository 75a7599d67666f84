/*
 * Resolves the focus module's three data-binding layouts to their binding classes and lists the
 * mappers of the modules it depends on. A layout resource id is first turned into a small code
 * through layoutIdCodes. The root view's tag string is then compared with the expected
 * "layout/<name>_0" value, and only a match constructs the binding; LayoutIdMap runs the other
 * way, from tag string to layout id. All maps are filled once in static initializers and only read
 * afterwards.
 */
package com.obdavex.member.focus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdavex.member.focus.databinding.MembedrFocusLayoutBindingImpl;
import com.obdavex.member.focus.databinding.MemberFocusFraiendListItemBindingImpl;
import com.obdavex.member.focus.databinding.MemberFocusFriendLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to a code from 1 to 3 that selects a case in getDataBinder; ids
     * not put here read back as 0.
     */
    public static final SparseIntArray layoutIdCodes = new SparseIntArray(3);

    public static class BrIdNames {
        /**
         * Holds only id 0, named "_all", so any other id yields null from convertBrIdToString.
         */
        public static final SparseArray<String> brIds;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            brIds = sparseArray;
            sparseArray.put(0, "_all");
        }
    }

    public static class LayoutIdMap {
        /**
         * Keys are the tag strings that getDataBinder expects on root views; values are the
         * matching layout resource ids.
         */
        public static final HashMap<String, Integer> layoutIds;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(3);
            layoutIds = hashMap;
            hashMap.put("layout/membedr_focus_layout_0", R.layout.membedr_focus_layout);
            hashMap.put("layout/member_focus_fraiend_list_item_0", R.layout.member_focus_fraiend_list_item);
            hashMap.put("layout/member_focus_friend_layout_0", R.layout.member_focus_friend_layout);
        }
    }

    static {
        layoutIdCodes.put(R.layout.membedr_focus_layout, 1);
        layoutIdCodes.put(R.layout.member_focus_fraiend_list_item, 2);
        layoutIdCodes.put(R.layout.member_focus_friend_layout, 3);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 17 matches the seventeen mappers added below, so the list never has to grow.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(17);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.obdavex.feature.login.common.DataBinderMapperImpl());
        arrayList.add(new com.obdavex.member.common.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.base.common.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.base.log.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.base.network.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.base.storage.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.common.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.member.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.permission.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.router.android.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i11) {
        return BrIdNames.brIds.get(i11);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i11) {
        // SparseIntArray.get returns 0 for a missing key, so a layout outside this module gets
        // null here before any tag is read.
        int i12 = layoutIdCodes.get(i11);
        if (i12 <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For example, R.layout.member_focus_friend_layout gives code 3, and its root must carry
        // the tag "layout/member_focus_friend_layout_0", or an IllegalArgumentException reports
        // the tag received.
        switch (i12) {
            case 1:
                if ("layout/membedr_focus_layout_0".equals(tag)) {
                    return new MembedrFocusLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for membedr_focus_layout is invalid. Received: " + tag);
            case 2:
                if ("layout/member_focus_fraiend_list_item_0".equals(tag)) {
                    return new MemberFocusFraiendListItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for member_focus_fraiend_list_item is invalid. Received: " + tag);
            case 3:
                if ("layout/member_focus_friend_layout_0".equals(tag)) {
                    return new MemberFocusFriendLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for member_focus_friend_layout is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // Null and unknown tag strings both give 0.
        if (str == null || (num = LayoutIdMap.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i11) {
        // Null or empty arrays and layouts outside this module give null without reading any tag.
        if (viewArr == null || viewArr.length == 0 || layoutIdCodes.get(i11) <= 0) {
            return null;
        }
        // A tagged first view yields null, since no case here builds a binding from a view array;
        // only an untagged first view throws.
        if (viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
