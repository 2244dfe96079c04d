package com.midanor.geelyconsumer.modulehome.view;

import android.widget.PopupWindow;

/** The package-choice pop-up that As_ReservationActivity keeps a field for (it shows none). */
public class As_SelectPgPopupWindow extends PopupWindow {
}
