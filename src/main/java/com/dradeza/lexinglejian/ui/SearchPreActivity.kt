/*
 * A search entry screen with a text field, a clear control and a cancel control. Releasing Enter
 * with non-empty text starts SearchActivity and passes the query under the extra
 * "search_word_key". A text watcher shows the clear control only while the field holds text.
 * onResume focuses the field, sets a light status bar and opens the keyboard after a 500 ms delay.
 * initView must run before initListener because the listeners use the lateinit views it assigns.
 */
package com.dradeza.lexinglejian.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.dradeza.lexinglejian.R

class SearchPreActivity : AppCompatActivity() {
    lateinit var edit: EditText
    lateinit var cancel: TextView
    lateinit var delete: View
    /**
     * Bound to the main looper, so the delayed keyboard call runs on the UI thread.
     */
    var handle = Handler(Looper.getMainLooper())

    /**
     * Holds the last submitted query and is overwritten on each Enter release.
     */
    var content: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_pre)
        initView()
        // Reversing these calls would throw UninitializedPropertyAccessException, since the
        // listeners touch views that are not yet assigned.
        initListener()
    }

    fun initView() {
        edit = findViewById(R.id.edit_info_locale_searchpre)
        cancel = findViewById(R.id.tv_cancel_searchpre)
        delete = findViewById(R.id.view_delete_searchpre)
    }

    fun initListener() {
        edit.setOnKeyListener { v, keyCode, event ->
            when {
                // Only the release of Enter searches; the key-down event takes the else branch and
                // returns false, so one press opens one screen.
                keyCode == KeyEvent.KEYCODE_ENTER && event?.action ==  KeyEvent.ACTION_UP -> {
                    // 搜索功能
                    content = edit.text.toString()
                    // An empty query returns false, leaving the event unconsumed and opening
                    // nothing.
                    if (!TextUtils.isEmpty(content)) {
                        // 进入到二级搜索页面
                        val intent = Intent(this, SearchActivity::class.java)
                        intent.putExtra("search_word_key", content)
                        startActivity(intent)
                        // Consumes the event so the EditText does not handle this Enter as well.
                        true
                    } else false
                }
                else -> false
            }
        }
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Reads the field rather than s; typing "a" shows the clear view, and deleting it
                // hides the view with GONE, which frees its layout space.
                if (!TextUtils.isEmpty(edit.text.toString())) {
                    delete.visibility = View.VISIBLE
                } else {
                    delete.visibility = View.GONE
                }
            }

        })
        delete.setOnClickListener {
            // Setting empty text fires afterTextChanged, which hides the clear view.
            edit.setText("")
        }

        cancel.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from SearchActivity, so focus and the keyboard
        // come back each time.
        edit.requestFocus()
        // 状态栏颜色
        BarUtils.setStatusBarLightMode(this, true)
        // 唤起键盘
        handle.postDelayed({ KeyboardUtils.showSoftInput(this)}, 500)
    }
}
