/*
 * A bottom input sheet that checks the text after every edit and reports a warning through
 * FileUtil.showCenterShort without changing what was typed. countCharacter scores the text and
 * returns 0 when it is acceptable, or one of two type codes. afterTextChanged maps those codes to
 * the two messages. isChinese supplies the double-width test used in the scoring.
 */
package com.dradeza.lexinglejian.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.lxj.xpopup.core.BottomPopupView
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.util.FileUtil

class CustomBottomInputPopup constructor(context: Context):BottomPopupView(context) {

    /**
     * These codes are what countCharacter returns; 0 means the text passed both checks.
     */
    val TYPE_LEN_OVER=1
    val TYPE_CONTAIN_ILLEGAL=2
    lateinit var edit: EditText
    override fun onCreate() {
        super.onCreate()
        edit=findViewById(R.id.edit_input)
        edit.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This reads the EditText itself rather than s, so it checks the whole current text on
            // each change.
            override fun afterTextChanged(s: Editable?) {
                var text=edit.text.toString()
                var result= countCharacter(text)
                if(result==TYPE_LEN_OVER){
                    FileUtil.showCenterShort(context,"不能超过32个字符，中文等于2个字符")
                }else if(result==TYPE_CONTAIN_ILLEGAL){
                    FileUtil.showCenterShort(context,"只支持中英文和数字，不支持空格和标点符号")
                }
            }

        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_bottom_input
    }

    // Chinese characters count as 2, letters and digits as 1; any other character is rejected
    fun countCharacter(str:String):Int{
        // Empty text scores 0, so clearing the field never shows a warning.
        if(TextUtils.isEmpty(str))return 0
        try {
            val arr=str.toCharArray()
            var letter=0
            var num=0
            var chinese=0
            // The scan stops at the first character that fails. For example, 33 letters followed
            // by a space return TYPE_LEN_OVER at the 33rd letter, before the space is reached.
            for(i in 0..(str.length-1)){
                var c=arr[i]
                // Only the ASCII ranges A–Z and a–z count as letters here; accented or full-width
                // letters fall through to the later checks.
                if(c.toInt() in 65..90||c.toInt() in 97..122){
                    println("$c 是字母")
                    letter++
                }else if(c.toInt() in 48..57){
                    println("$c 是数字")
                    num++
                } else if(isChinese(c)){
                    chinese++
                }else{
                    return TYPE_CONTAIN_ILLEGAL
                }
                // Weight is letters plus digits plus twice the Chinese count, tested after the
                // current character is added; 16 Chinese characters weigh 32.
                if(letter+2*chinese+num>32)return TYPE_LEN_OVER
            }

        }catch (e:IndexOutOfBoundsException){
            e.printStackTrace()
        }
        // The text is accepted when the loop finishes, or when an index error is caught and
        // printed.
        return 0
    }

    fun isChinese(ch: Char): Boolean {
        // Only the two CJK ideograph blocks count as Chinese, so CJK punctuation and extension
        // blocks are treated as illegal characters.
        val ub: Character.UnicodeBlock? = Character.UnicodeBlock.of(ch)
        return if (ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
        ) {
            println("$ch 是中文")
            true
        } else {
            false
        }
    }
}
