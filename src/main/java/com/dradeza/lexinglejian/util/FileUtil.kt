/*
 * Reads two bundled asset blobs into byte arrays, turns a Uri into a file path, manages fixed
 * files and folders under filesDir, writes and shrinks JPEG bitmaps, reads a manifest meta-data
 * value and shows centred toasts. The methods share no fields. They meet only through fixed paths
 * such as filesDir/wav/, filesDir/tempPic/, filesDir/takephoto.jpeg and savetest.jpeg, so one
 * caller writes a file there and another later finds it by the same path. getRecordFile depends on
 * isHasRecord, which also creates the wav folder before listing it.
 */
package com.dradeza.lexinglejian.util

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtil {

    /**
     * 获取应用主样式数据
     */
    fun getAssetsStyle(context: Context): ByteArray? {
        // The stream is declared outside the try so that finally can close it whether open or read
        // succeeded or threw.
        var inputStream: InputStream? = null
        var buffer: ByteArray? = null
        try {
            inputStream = context.resources.assets.open("style.data")
            val lenght: Int = inputStream!!.available()
            // The buffer is sized from available(). If open throws, buffer stays null and null is
            // returned. If read throws after this line, the allocated array is returned anyway.
            buffer = ByteArray(lenght)
            inputStream.read(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // Close errors are only logged, so they never replace the buffer being returned.
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        return buffer
    }


    /**
     * 获取扩展样式数据
     */
    fun getAssetsStyleExtra(context: Context): ByteArray? {
        var inputStream: InputStream? = null
        var buffer: ByteArray? = null
        try {
            // Same flow as getAssetsStyle, but it reads style_extra.data.
            inputStream = context.resources.assets.open("style_extra.data")
            val lenght: Int = inputStream!!.available()
            buffer = ByteArray(lenght)
            inputStream.read(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return buffer
    }

    /**
     * uri转文件路径
     * @param context 上下文对象
     * @param fileUri uri地址
     * @return 转换后的路径
     */
    fun getRealFilePathFromUri(context: Context, fileUri: Uri?): String? {
        // A null Uri short-circuits to a null path.
        if (null == fileUri) {
            return null
        }
        var path: String? = null
        val scheme = fileUri.scheme
        when {
            // A scheme-less Uri is handled like a file Uri, so Uri.parse("/x/a.jpg") yields
            // "/x/a.jpg". This is how getTakePhotoUri's output maps back to a path.
            scheme == null -> path = fileUri.path
            scheme.equals(ContentResolver.SCHEME_FILE, ignoreCase = true) -> path = fileUri.path
            scheme.equals(ContentResolver.SCHEME_CONTENT, ignoreCase = true) -> {
                // For content Uris it queries the DATA column. path stays null when the cursor is
                // null or empty, or when getColumnIndex returns -1 because the column is absent.
                val projection = arrayOf(MediaStore.Images.ImageColumns.DATA)
                val cursor = context.contentResolver.query(fileUri, projection, null, null, null)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        if (columnIndex > -1) {
                            path = cursor.getString(columnIndex)
                        }
                    }
                    cursor.close()
                }
            }
        }
        return path
    }

    /**
     * 临时图片路径
     */
    fun getTempPicPackagePath(context: Context): String {
        // Returns the folder path with a trailing slash so callers can append a file name. A plain
        // file sitting on that name is deleted first so that mkdir can create the folder, and
        // mkdir makes only this one level under filesDir.
        val filepath = context.filesDir.absolutePath + "/tempPic/"
        val file = File(filepath)
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdir()
        }
        return filepath
    }

    /**
     * 确认目录
     */
    fun checkDirPath(dirPath: String?): String? {
        // Null or empty input returns "" rather than null. Otherwise every missing folder in the
        // path is created and the input is returned unchanged.
        if (TextUtils.isEmpty(dirPath)) {
            return ""
        }
        val fileDir = File(dirPath)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }

        return dirPath
    }

    fun saveBitmap(bitmap: Bitmap, path: String, name: String) {
        Log.e("TAG", "saveBitmap: ====>save bitmap")
        // Any existing file with this name is replaced. It is written at JPEG quality 100, and use
        // closes the stream even on failure.
        val file = File(path, name + ".jpeg")
        if (file.exists()) {
            file.delete()
        }
        try {
            file.createNewFile()
            FileOutputStream(file).use { fos ->
                Log.e("TAG", "saveBitmap: ====>bitmap优质")
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                Log.e("TAG", "saveBitmap: bitmap" + bitmap.isRecycled)
                fos.flush()
            }
        } catch (e: Exception) {
            // The bitmap is recycled only when writing fails, so callers must not draw it after an
            // exception. On success it stays usable.
            bitmap.recycle()
            e.printStackTrace()
        }

    }

    /**
     * 清除音频文件
     */
    fun clearWavFile(context: Context) {
        val filepath = context.filesDir.absolutePath + "/wav/"

        val file = File(filepath)
        if (file.exists()) {
            // Only plain files directly inside wav are deleted. A missing folder is created so
            // later listFiles calls get an array back.
            for (f in file.listFiles()!!) {
                if (f.exists() && f.isFile) {
                    f.delete()
                }
            }
        } else {
            file.mkdir()
        }
    }

    /**
     * 判断录音文件是否存在
     */
    fun isHasRecord(context: Context): Boolean {
        val filepath = context.filesDir.absolutePath + "/wav/"
        val file = File(filepath)
        if (!file.exists()) {
            // The folder is created first so that listFiles returns an array instead of null. Any
            // entry, including a subfolder, counts as a record.
            file.mkdir()
        }
        val files = file.listFiles()
        return files!!.isNotEmpty()
    }

    /**
     * 获取录音文件
     */
    fun getRecordFile(context: Context): File? {
        val filepath = context.filesDir.absolutePath + "/wav/"
        val file = File(filepath)
        if (isHasRecord(context)) {
            // Returns whichever entry listFiles lists first. File.listFiles guarantees no order,
            // so with several files the choice is arbitrary.
            return file.listFiles()!![0]
        }
        return null
    }

    fun getTakePhotoFile(context: Context): File? {
        // Only looks the file up: it returns the file when it exists, or null, and never creates
        // it.
        val filepath = context.filesDir.absolutePath + "/takephoto.jpeg"
        try {
            val takePhotoFile = File(filepath)
            if (takePhotoFile.exists()) {
                return takePhotoFile
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
    fun getCropPhotoPath(context: Context): String {
        // Returns the absolute path of savetest.jpeg when it exists, otherwise "".
        val filepath = context.filesDir.absolutePath + "//savetest.jpeg"
        try {
            val takePhotoFile = File(filepath)
            if (takePhotoFile.exists()) {
                return takePhotoFile.absolutePath
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun getCropPhotoFile(context: Context): File? {
        // Same file as getCropPhotoPath, but returned as a File, or null when absent.
        val filepath = context.filesDir.absolutePath + "//savetest.jpeg"
        try {
            val takePhotoFile = File(filepath)
            if (takePhotoFile.exists()) {
                return takePhotoFile
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取拍照的uri文件的file
     */
    fun getTakePhotoUri(context: Context): Uri? {
        val filepath = context.filesDir.absolutePath + "/takephoto.jpeg"
        try {
            val takePhotoFile = File(filepath)
            if (takePhotoFile.exists()) {
                // Parsing a bare absolute path produces a Uri with no scheme whose path is that
                // string.
                return Uri.parse(takePhotoFile.absolutePath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getChannel(context: Context): String {
        // getApplicationInfo throws NameNotFoundException when the package is absent. The string
        // template turns a missing CHANNEL value into "null".
        val info = context.packageManager
            .getApplicationInfo("com.dradeza.lexinglejian",
                PackageManager.GET_META_DATA)
        return "${info.metaData.getString("CHANNEL")}"
    }

    /**
     * 给定Bitmap和所要压缩的大小，压缩图片至合适大小
     */
    fun compressImage(image: Bitmap, size: Int): ByteArray {
        val baos = ByteArrayOutputStream()
        // Example with size=100: a first pass at quality 100 gives 250 KB, so the stream is reset
        // and retried at 90, then 80, and so on. It stops once the integer KB count is at most 100
        // or after the quality-0 pass, so the result can still exceed size.
        var options = 90
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        while (baos.toByteArray().size / 1024 > size && options >= 0) {  // 循环判断如果压缩后图片是否大于size kb,大于继续压缩
            baos.reset()  // 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos)  // 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10  // 每次都减少10
        }
        return baos.toByteArray()
    }

    fun showCenterShort(context: Context, content: String) {
        // The toast is centred on screen and shown for the short duration.
        val toast = Toast.makeText(context, content, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    fun showCenterLong(context: Context, content : String) {
        // Same as showCenterShort but uses the long duration.
        val toast = Toast.makeText(context, content, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
