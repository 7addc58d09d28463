// Stand-in for the Android-PickerView wheel (com.contrarywind), not served by any registry here: only the members this app calls.
package com.contrarywind.listener;

/** Told the index a WheelView settled on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
