/*
 * Lets a picker item supply the text a wheel shows for it.
 */
package com.midanor.geelyconsumer.common.view.pickview.bean;

public interface IPickerViewData {
    String getPickerViewText();
}
