/*
 * Lists the user's uploads with photo, name, creation date and review status, and lets a rejected
 * upload show why it was refused. setData replaces the list and redraws every row.
 * onBindViewHolder fills in the text and image, then passes the status code and rejection reason
 * to handleStatus. handleStatus picks the label and its colour, and decides whether the failure
 * marker and middle line are shown. Tapping the failure marker of a rejected item opens an XPopup
 * anchored to it that shows the reason.
 */
package com.dradeza.lexinglejian.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.bean.UploadBean
import com.dradeza.lexinglejian.ui.MyUpload
import com.meldator.lexinglejian.view.CustomAttachPopup

import java.text.SimpleDateFormat
import java.util.Date

class MyUploadAdapter : RecyclerView.Adapter<MyUploadAdapter.ViewHolder> {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var image: AppCompatImageView

        lateinit var name: TextView

        lateinit var time: TextView

        lateinit var status: TextView

        lateinit var fail: View

        lateinit var middle: View

        init {
            image = itemView.findViewById(R.id.image_upload)
            name = itemView.findViewById(R.id.tv_name_upload)
            time = itemView.findViewById(R.id.tv_time_upload)
            status = itemView.findViewById(R.id.tv_status_upload)

            fail = itemView.findViewById(R.id.view_status_error_upload)

            middle = itemView.findViewById(R.id.middle_line_upload)

        }
    }

    var datas: List<UploadBean>? = null

    var context: Context? = null

    /**
     * The no-argument constructor leaves context null, while image loading and the rejection popup
     * dereference it with !!, so the Context constructor is needed before rows can bind.
     */
    constructor()

    constructor(context: Context) : this() {
        this.context = context
    }

    /**
     * 绑定数据
     */
    fun setData(datas: List<UploadBean>) {

        this.datas = datas
        notifyDataSetChanged()
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_upload_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val uploadBean = datas?.get(position)

        uploadBean?.let {

            holder.name.text = it.name

            // create_time is read as epoch milliseconds and printed as year-month-day in the
            // device's default time zone; for example, 86400000 becomes 1970-01-02 when that zone
            // is UTC.
            var time = SimpleDateFormat("yyyy-MM-dd").format(Date(it.create_time.toLong()))

            holder.time.text = time

            //加载图片
            Glide.with(context!!).load(it.pre_photo).into(holder.image)

            //先判断状态
            var status = it.status
            val reason = it.scenic_passed_reason

            handleStatus(status, holder,reason)

        }
    }

    /**
     * Compares the status against the three MyUpload constants in turn. Only the rejected state
     * shows the marker and line and attaches the popup listener. The reviewing and passed states
     * hide both views, so a recycled row that was once rejected no longer shows its marker.
     */
    fun handleStatus(status: Int, holder: ViewHolder,reason: String = "") {
        if (status == MyUpload.STATUS_VIEWING) {
            //审核中
            holder.status.text = "审核中"
            holder.status.setTextColor(Color.parseColor("#F49B24"))
            holder.fail.visibility = View.GONE
            holder.middle.visibility = View.GONE
        }else if(status == MyUpload.STATUS_PASS){
            //审核通过
            holder.status.text = "审核通过"
            holder.status.setTextColor(Color.parseColor("#ED584A"))
            holder.fail.visibility = View.GONE
            holder.middle.visibility = View.GONE
        }else if(status == MyUpload.STATUS_FAIL){
            //未通过
            holder.status.text = "未通过"
            holder.status.setTextColor(Color.parseColor("#333333"))
            holder.middle.visibility = View.VISIBLE
            holder.fail.visibility = View.VISIBLE

            holder.fail.setOnClickListener {

                // The popup shows the reason captured when this row was bound, anchored to the
                // marker that was tapped.
                XPopup.Builder(context!!).atView(it).asCustom(CustomAttachPopup(context!!,reason)).show()

            }


        }
    }

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }
}
