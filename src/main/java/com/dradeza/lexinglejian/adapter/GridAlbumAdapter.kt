/*
 * Shows picked photos in a grid followed by one add cell, which disappears once selectMax photos
 * are held. getItemCount and getItemViewType work out the cell kind from photoList's size.
 * onBindViewHolder loads the file or the add icon and wires the close and add taps. setData and
 * removeImg change photoList, publish its size to viewModel.photoNum when a view model was given,
 * and notify the grid.
 */
package com.dradeza.lexinglejian.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.entity.LocalMedia
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.viewmodel.RequestCreateSecenViewModel
import java.io.File

class GridAlbumAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private val TAG = "GridAdapter"
    lateinit var context: Context

    //最后一个是添加图片
    val VIEW = 0x1
    val VIEW_ADD = 0x2
    /**
     * Caps getItemCount: the add cell is shown only while fewer photos than this are held.
     */
    var selectMax: Int = 9  //默认选9张
    /**
     * Chooses which layout onCreateViewHolder inflates; both view types share that layout.
     */
    var mMode: Mode = Mode.WRAP
    /**
     * Null when built with the Mode constructor, and then no photo count is published.
     */
    var viewModel: RequestCreateSecenViewModel? = null

    var photoList: MutableList<LocalMedia> = mutableListOf()

    enum class Mode {
        WRAP,
        ABSOLUTE
    }

    /**
     * Keeps the default WRAP mode.
     */
    constructor(context: Context, viewModel: RequestCreateSecenViewModel) : super() {
        this.context = context
        this.viewModel = viewModel
    }

    constructor(context: Context, mode: Mode) : super() {
        this.context = context
        this.mMode = mode
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view: View
        if (mMode == Mode.WRAP) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.layout_close_image, parent, false)
        } else {
            view = LayoutInflater.from(context)
                .inflate(R.layout.layout_close_image_absolute, parent, false)
        }

        return ViewHolde(view)
    }

    fun setMaxNum(num: Int) {
        selectMax = num
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val holde = holder as ViewHolde

        // With 3 photos and selectMax 9 the count is 4, and position 3 is the add cell.
        if (getItemViewType(position) == VIEW) {
            val item = getItem(position)
            holde.close.visibility = View.VISIBLE

            // Loads the local file at realPath, centre-cropped with corners rounded by 10 pixels.
            Glide.with(context)
                .load(File(item.realPath))
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(10)
                            )
                )
                .into(holde.image)

            // Position is captured at bind time; removeImg's range notification rebinds later
            // cells so their listeners get shifted positions.
            holde?.close?.setOnClickListener {
                removeImg(position)
            }

        } else {
            holde.close.visibility = View.GONE
            Glide.with(context)
                .load(R.mipmap.icon_add)
                .into(holde.image)

            // addFunLisenter is lateinit, so setAddFunClickLisenter must run before the add cell
            // is tapped.
            holde?.image?.setOnClickListener {
                addFunLisenter.onClick()
            }
        }

    }

    inner class ViewHolde(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView

        var close: View

        init {
            image = itemView.findViewById(R.id.img_close)
            close = itemView.findViewById(R.id.view_close)
        }

    }

    /**
     * Only the position equal to photoList.size is the add cell; when the grid is full the count
     * stops below it.
     */
    override fun getItemViewType(position: Int): Int {
        //有添加项的话多个一个类型
        if (isShowAddItem(position)) {
            return VIEW_ADD
        } else {
            return VIEW
        }
    }

    fun setData(photoInfos: MutableList<LocalMedia>) {
        // An empty list is replaced by the caller's list object itself; otherwise the new items
        // are appended, so 2 held plus 3 picked gives 5.
        if (getPhotoSize() == 0) photoList = photoInfos
        else photoList.addAll(photoInfos)
        viewModel?.photoNum?.value = getPhotoSize()
        notifyDataSetChanged()
    }

    fun getData() = photoList

    /**
     * Out-of-range positions yield a new empty LocalMedia instead of throwing.
     */
    fun getItem(pos: Int): LocalMedia {
        return try {
            photoList[pos]
        } catch (e: Exception) {
            LocalMedia()
        }
    }

    /**
     * 8 photos with selectMax 9 gives 9 cells, one of them the add cell; 9 photos also gives 9,
     * none of them an add cell.
     */
    override fun getItemCount(): Int {
        if (photoList.size < selectMax) {
            return photoList.size + 1
        } else {
            return photoList.size
        }
    }

    fun getPhotoSize(): Int = photoList.size

    /**
     * 该位置是否为添加项
     *
     * @param position
     * @return
     */
    fun isShowAddItem(position: Int): Boolean {
        val size = photoList.size
        return position == size
    }


    lateinit var addFunLisenter: AddFunClickLisenter

    fun setAddFunClickLisenter(lisenter: AddFunClickLisenter) {
        addFunLisenter = lisenter
    }

    interface AddFunClickLisenter {
        fun onClick()
    }

    fun removeImg(pos: Int) {
        try {
            // 正常不会为-1
            if (pos != -1 && photoList.size > pos) {
                photoList.removeAt(pos)
                viewModel?.photoNum?.value = getPhotoSize()
                notifyItemRemoved(pos)
                // A full grid had no add cell; it comes back after the last photo.
                if (photoList.size == selectMax - 1) notifyItemInserted(photoList.size)
                notifyItemRangeChanged(pos, photoList.size)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
