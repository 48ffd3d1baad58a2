/*
 * Stand-in for com.contrarywind.interfaces.IPickerViewData (Android-PickerView library, not served
 * by any registry): an item that gives the text its picker wheel shows.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
