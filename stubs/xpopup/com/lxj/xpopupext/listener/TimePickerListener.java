// Stand-in for XPopupExt (com.lxj.xpopupext), not served by any registry here: only the members this app calls.
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

/** Told each date the wheels pass through, and the date confirmed. */
public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);
}
