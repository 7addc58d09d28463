/*
 * Full-screen address search popup. Each edit to the text field sends the whole text as an
 * asynchronous input-tips query, and the filtered results replace the rows of a RecyclerView.
 * Tapping a row that has coordinates passes its point and a joined address string to the listener,
 * writes the tip name back into the field and dismisses. initView runs before the text watcher is
 * attached, because the watcher and the result callback both use the views and adapter it assigns.
 */
package com.dradeza.lexinglejian.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.lxj.xpopup.impl.FullScreenPopupView
import com.dradeza.lexinglejian.R

class CustomFullPopup(context: Context, lisenter: OnItemClickLisenter) :
    FullScreenPopupView(context) {

    lateinit var edit: EditText
    lateinit var recycler: RecyclerView
    lateinit var delete: View
    lateinit var cancel: TextView
    lateinit var adapter: Adapter
    /**
     * Holds the latest field text, which is then handed to handleSearch.
     */
    var editContent: String = ""
    var lisenter: OnItemClickLisenter? = lisenter

    override fun initPopupContent() {
        super.initPopupContent()
        initView()
        //搜索输入监听
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This runs on every change, including the clear from the delete view and the name
                // written back on selection, so each of those starts a new query as well.
                editContent = edit.text.toString()
                handleSearch(editContent)
            }

        })
    }

    /**
     * 执行地址搜索功能
     */
    private fun handleSearch(text: String) {
        val inputTips = InputtipsQuery(text, "");
        inputTips.cityLimit = true
        val input = Inputtips(context, inputTips)
        input.setInputtipsListener(object : Inputtips.InputtipsListener {
            // Each response replaces the whole adapter list, whichever query it came from.
            override fun onGetInputtips(tipList: MutableList<Tip>?, resultCode: Int) {
                Log.e("TAG", "onGetInputtips: " + tipList)
                // A null list leaves the previous results on screen.
                if (tipList != null) {
                    // Drops tips that have neither a district nor an adcode. A tip with an empty
                    // district but a set adcode is kept.
                    tipList.removeAll { tip ->
                        TextUtils.isEmpty(tip.district) && TextUtils.isEmpty(tip.adcode)
                    }
                    // The adapter stores this same list object rather than a copy.
                    adapter.setData(tipList)
                }
            }
        })


        // Returns at once; results arrive later through the listener set above.
        input.requestInputtipsAsyn()

    }

    //初始化视图
    private fun initView() {
        edit = findViewById(R.id.edit_info_locale_search)
        recycler = findViewById(R.id.recycler)
        delete = findViewById(R.id.view_delete_search)
        cancel = findViewById(R.id.tv_cancel_search)
        adapter = Adapter(context)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        // Clearing the text fires the watcher, which searches again on the cleared text.
        delete.setOnClickListener {
            edit.setText("")
        }

        cancel.setOnClickListener {
            dismiss()
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.activity_search_address
    }


    interface OnItemClickLisenter {
        fun onCLick(point: LatLonPoint, name: String)
    }


    /**
     * It is an inner class so row clicks can reach the popup's listener, its edit field and
     * dismiss.
     */
    inner class Adapter(context: Context) : RecyclerView.Adapter<Adapter.ViewHold>() {
        var context: Context? = context
        /**
         * Null until the first result arrives, and getItemCount reports 0 until then.
         */
        var lists: List<Tip>? = null

        fun setData(lists: List<Tip>) {
            this.lists = lists
            notifyDataSetChanged()
        }

        inner class ViewHold(view: View) : RecyclerView.ViewHolder(view) {
            lateinit var name: TextView
            lateinit var address: TextView

            init {
                name = view.findViewById(R.id.tv_name_search_item)
                address = view.findViewById(R.id.tv_address_search_item)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
            val view = LayoutInflater.from(context).inflate(R.layout.recycler_search_item, parent, false)
            return ViewHold(view)
        }

        override fun getItemCount(): Int {
            return lists?.size ?: 0
        }

        override fun onBindViewHolder(holder: ViewHold, position: Int) {
            // Falls back to an empty Tip when no list is set.
            val tip = lists?.get(position) ?: Tip()
            holder.name.text = tip.name
            holder.address.text = tip.district
            // Joins the parts with no separator; district "A", address "B" and name "C" give
            // "ABC".
            val address = tip.district+tip.address+tip.name

            holder.itemView.setOnClickListener {
                val point = tip.point
                // Rows without a point ignore the tap and keep the popup open.
                if (point != null) {
                    lisenter?.onCLick(point,address)
                    // Setting the text fires the watcher, so one more search starts just before
                    // the popup closes.
                    edit.setText(tip.name)
                    dismiss()
                }
            }

        }
    }
}
