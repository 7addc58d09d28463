package com.dradeza.lexinglejian.imagecrop

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.util.FileUtil

/**
 * Crops the picture at the path in extra "imagUri" to a square. RESULT_OK carries the cropped
 * file as the result Intent's data (a file Uri, so data.path is the file path).
 */
class ClipImageActivity : AppCompatActivity() {
    lateinit var clipView: ClipImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clip_image)
        clipView = findViewById(R.id.clip_image_view)
        val path = intent.getStringExtra("imagUri")
        // Decoded at most 1500 px a side, enough for an avatar.
        val bitmap = if (TextUtils.isEmpty(path)) null else ImageUtils.getBitmap(path, 1500, 1500)
        if (bitmap == null) {
            ToastUtils.showShort("图片解析错误")
            finish()
            return
        }
        clipView.post { clipView.initSelectBox(bitmap) }
        findViewById<View>(R.id.btn_cancel_clip).setOnClickListener { finish() }
        findViewById<View>(R.id.btn_confirm_clip).setOnClickListener {
            val file = if (clipView.saveCropPicture()) FileUtil.getCropPhotoFile(this) else null
            if (file == null) {
                ToastUtils.showShort("裁剪失败")
            } else {
                setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::clipView.isInitialized) clipView.recyclerBitmap()
    }
}
