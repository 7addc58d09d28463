/*
 * Carries one scenic-spot search result across Android Parcels; CREATOR rebuilds it through the
 * Parcel constructor, which must read the fields in writeToParcel's order.
 */
package com.dradeza.lexinglejian.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchPictureBean(
    val pre_photo: String,  // 景区预览图片的链接
    val scenery_content: String,  // 景区描述内容
    val scenery_id: Int,
    val scenery_name: String  // 景区名称
) : Parcelable {
    /**
     * Reads the fields in write order; a null string comes back as empty text.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    /**
     * Changing this order without matching the constructor would misread every field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pre_photo)
        parcel.writeString(scenery_content)
        parcel.writeInt(scenery_id)
        parcel.writeString(scenery_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchPictureBean> {
        override fun createFromParcel(parcel: Parcel): SearchPictureBean {
            return SearchPictureBean(parcel)
        }

        override fun newArray(size: Int): Array<SearchPictureBean?> {
            return arrayOfNulls(size)
        }
    }
}
