// Stand-in for the picker view library (com.contrarywind:Android-PickerView, not served): its list adapter.
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> extends com.contrarywind.adapter.ArrayWheelAdapter<T> {
    public ArrayWheelAdapter(List<T> items) {
        super(items);
    }
}
