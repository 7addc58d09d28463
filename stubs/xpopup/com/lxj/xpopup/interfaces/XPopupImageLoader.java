// Stand-in for XPopup (com.lxj.xpopup), not served by any registry here: only the members this app calls.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/** Loads one page of the image viewer; getImageFile is optional (the viewer has no save button here). */
public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    default File getImageFile(Context context, Object uri) {
        return null;
    }
}
