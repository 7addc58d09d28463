// Stand-in for XPopup (com.lxj.xpopup), not served by any registry here: only the members this app calls.
package com.lxj.xpopup.impl

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

/** Content fills the activity's content area. */
open class FullScreenPopupView(context: Context) : BasePopupView(context) {
    override val fillScreen: Boolean get() = true
}
