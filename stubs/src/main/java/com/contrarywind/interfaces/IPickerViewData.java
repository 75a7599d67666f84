// Stand-in for the wheel picker (com.contrarywind:wheelview, not served): an item that shows its own text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
