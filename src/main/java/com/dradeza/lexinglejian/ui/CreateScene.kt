/*
 * Collects a new scene's fields in ActivitySceneBinding and hands them to
 * RequestCreateSecenViewModel, with clicks routed through the inner MyClick. Font and material
 * chips are built from AppInfo lists; when either list is missing it is fetched, and the chips are
 * rebuilt from the result. The voice note exists only as a WAV file that FileUtil finds. The
 * recording popup drives RecordManager and a one-second tick on the shared main-thread handler,
 * the record result updates isHasRecord, and a MediaPlayer built on first play plays it back with
 * a half-second seek-bar tick. Submit validates every field and checks the name length, then
 * passes a SceneParamBean and the photos to compressPic, and uploadPicResult ends the flow.
 */
package com.dradeza.lexinglejian.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.services.core.LatLonPoint
import com.blankj.utilcode.util.ToastUtils
import com.example.travelbasic.base.BaseVDActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.lxj.xpopup.XPopup
import com.dradeza.baselib.ext.parseState
import com.dradeza.lexinglejian.GlideEngine
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.adapter.FontAdapter
import com.dradeza.lexinglejian.adapter.GridAlbumAdapter
import com.dradeza.lexinglejian.bean.AppInfo
import com.dradeza.lexinglejian.bean.SceneParamBean
import com.dradeza.lexinglejian.constance.EVENT_CREATE_SCENE
import com.dradeza.lexinglejian.constance.INTENT_SCENE_TYPE
import com.dradeza.lexinglejian.constance.KEY_CREATE_SCENE_IS_SUCCESS
import com.dradeza.lexinglejian.databinding.ActivitySceneBinding
import com.dradeza.lexinglejian.ext.dismissLoadingExt
import com.dradeza.lexinglejian.ext.getString
import com.dradeza.lexinglejian.ext.showLoadingExt
import com.dradeza.lexinglejian.util.FileUtil
import com.dradeza.lexinglejian.util.TimeUtil
import com.dradeza.lexinglejian.view.CustomBottomInputPopup
import com.dradeza.lexinglejian.view.CustomCenterCreateTipsPopup
import com.dradeza.lexinglejian.view.CustomFullPopup
import com.dradeza.lexinglejian.view.CustomRecordBottomPopup
import com.dradeza.lexinglejian.viewmodel.RequestCreateSecenViewModel
import com.umeng.analytics.MobclickAgent
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener
import java.io.File

/**
 * Create-scene form, opened from ChosePage with the category position in "scene_type" (1-based):
 * name, author, font and material, description, story, address, up to 9 photos and a voice
 * recording. Submit compresses the photos and uploads everything, then shows the success popup.
 */
class CreateScene : BaseVDActivity<RequestCreateSecenViewModel, ActivitySceneBinding>() {
    /**
     * onRequestPermissionsResult matches this request code to retry record() after the microphone
     * permission prompt.
     */
    private val REQUEST_RECORD = 101
    /**
     * A 1-based category position: sceneType - 1 indexes AppInfo.categoryList for the title and
     * for category_id in submit, so "3" reads categoryList[2].
     */
    var sceneType = 1
    lateinit var fontAdapter: FontAdapter
    lateinit var materialAdapter: FontAdapter
    lateinit var albumAdapter: GridAlbumAdapter
    /**
     * An empty latitude means no address was chosen (checkForm tests it); choseAddress fills all
     * three fields, kept as strings for SceneParamBean.
     */
    var latitude = ""
    var longitude = ""
    var locationName = ""

    var recordPopup: CustomRecordBottomPopup? = null
    /**
     * Counted by recordTick, not read from the recorder. It is shown in the popup and, once a
     * recording exists, as the player's total time until a MediaPlayer measures the real duration.
     */
    var recordSeconds = 0
    /** Set when the popup is closed without finishing, so the file the recorder writes is dropped. */
    var discardRecord = false
    /**
     * Both ticks run on this one handler, so onDestroy's removeCallbacksAndMessages(null) stops
     * them together.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Re-posts itself every second. Every resume or start path posts it and every pause, finish or
     * close path removes it; posting it while already queued would advance the count twice a
     * second.
     */
    private val recordTick = object : Runnable {
        override fun run() {
            recordSeconds++
            recordPopup?.updateTime(recordSeconds)
            handler.postDelayed(this, 1000)
        }
    }

    var player: MediaPlayer? = null
    lateinit var seekbar: SeekBar
    lateinit var currTime: TextView
    lateinit var totalTime: TextView
    lateinit var btnPlay: ImageView
    /**
     * Stops re-posting once playback pauses or ends, so the seek bar follows only while playing;
     * each start posts it again.
     */
    private val playTick = object : Runnable {
        override fun run() {
            val p = player ?: return
            seekbar.progress = p.currentPosition
            if (p.isPlaying) handler.postDelayed(this, 500)
        }
    }

    override fun layoutId(): Int = R.layout.activity_scene

    override fun initView(savedInstanceState: Bundle?) {
        val click = MyClick()
        // The same MyClick instance backs the bound variable and the manual wiring below.
        mDatabind.setLisenter(click)
        // The layout binds no click, so the views are wired here.
        mDatabind.editAddressScene.setOnClickListener { click.choseAddress() }
        mDatabind.rlRecordScene.setOnClickListener { click.record() }
        mDatabind.viewAddScene.setOnClickListener { click.record() }
        mDatabind.tvDeleteScene.setOnClickListener { click.deleteRecord() }
        mDatabind.btnConfirmScene.setOnClickListener { click.submit() }
        // With no extra the type falls back to 1; a non-numeric string makes toInt throw, and a
        // position outside the list makes the next line's index throw.
        sceneType = intent.getStringExtra(INTENT_SCENE_TYPE)?.toInt() ?: 1
        mDatabind.titlebar.findViewById<TextView>(R.id.tv_title_titlebar).text =
            "创建" + AppInfo.categoryList!![sceneType - 1].category_name
        mDatabind.titlebar.findViewById<View>(R.id.view_back_titlebar).setOnClickListener { finish() }
        // A recording left by an earlier visit is not part of this form.
        FileUtil.clearWavFile(this)
        // The chips may start empty when the AppInfo lists are not loaded yet; initData then
        // fetches them, and the observer calls initChips again.
        initChips()
        initAlbum()
        initPlayer()
        initRecorder()
    }

    override fun initData() {
        // Fetches only when a list is missing; the observer caches the result in AppInfo, so a
        // later visit skips the request.
        if (AppInfo.frontList == null || AppInfo.materialList == null) mViewModel.getFrontMaterial()
    }

    private fun initChips() {
        // The adapter gets names only. submit uses getSelectId() as an index into the same AppInfo
        // list, so both must keep the same order; -1 means nothing is chosen.
        fontAdapter = FontAdapter(AppInfo.frontList?.map { it.front_name } ?: listOf())
        materialAdapter = FontAdapter(AppInfo.materialList?.map { it.material_name } ?: listOf())
        mDatabind.recyclerFontScene.layoutManager = GridLayoutManager(this, 4)
        mDatabind.recyclerFontScene.adapter = fontAdapter
        mDatabind.recyclerMaterialScene.layoutManager = GridLayoutManager(this, 4)
        mDatabind.recyclerMaterialScene.adapter = materialAdapter
    }

    private fun initAlbum() {
        albumAdapter = GridAlbumAdapter(this, mViewModel)
        // The cap of 9 is shared with the picker below, which asks only for the remaining slots:
        // with 4 photos already added, at most 5 more.
        albumAdapter.setMaxNum(9)
        albumAdapter.setAddFunClickLisenter(object : GridAlbumAdapter.AddFunClickLisenter {
            override fun onClick() {
                PictureSelector.create(this@CreateScene)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .maxSelectNum(9 - albumAdapter.getPhotoSize())
                    .isMaxSelectEnabledMask(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .imageSpanCount(3)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
        })
        mDatabind.recyclerScene.layoutManager = GridLayoutManager(this, 3)
        mDatabind.recyclerScene.adapter = albumAdapter
    }

    /**
     * The player row plays back the recording; the MediaPlayer is made on the first play.
     */
    private fun initPlayer() {
        seekbar = mDatabind.playerScene.findViewById(R.id.seek_play_include)
        currTime = mDatabind.playerScene.findViewById(R.id.tv_cureent_play_include)
        totalTime = mDatabind.playerScene.findViewById(R.id.tv_total_play_include)
        btnPlay = mDatabind.playerScene.findViewById(R.id.imag_play_include)
        btnPlay.setOnClickListener {
            // Reuses an existing player, or else builds one. When there is no recording file or
            // prepare fails, the tap does nothing.
            val p = player ?: preparePlayer() ?: return@setOnClickListener
            if (p.isPlaying) {
                p.pause()
                btnPlay.setImageResource(R.mipmap.btn_start_small)
            } else {
                p.start()
                btnPlay.setImageResource(R.mipmap.btn_pause_small)
                // post, not postDelayed, so the first seek-bar update happens right away.
                handler.post(playTick)
            }
        }
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Runs both on a user drag and on playTick updates. Progress is in milliseconds,
                // so formatTime gets seconds: 65400 becomes 65.
                currTime.text = TimeUtil.formatTime(progress / 1000)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeking only on release avoids a seek for every drag step.
                player?.seekTo(seekBar.progress)
            }
        })
    }

    private fun preparePlayer(): MediaPlayer? {
        // Returns null when no recording file exists.
        val file = FileUtil.getRecordFile(this) ?: return null
        return try {
            MediaPlayer().apply {
                setDataSource(file.absolutePath)
                // prepare is synchronous on a local file; any failure is caught and yields null,
                // so the play button stays inert.
                prepare()
                setOnCompletionListener {
                    btnPlay.setImageResource(R.mipmap.btn_start_small)
                    seekbar.progress = 0
                }
                // The seek bar range is the duration in milliseconds, the same unit as
                // currentPosition in playTick.
                seekbar.max = duration
                totalTime.text = TimeUtil.formatTime(duration / 1000)
                // The player is cached only after a successful prepare.
                player = this
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Stops the seek-bar tick, frees the player and resets the controls; the next play builds a
     * new player from whatever file exists then.
     */
    private fun releasePlayer() {
        handler.removeCallbacks(playTick)
        player?.release()
        player = null
        seekbar.progress = 0
        btnPlay.setImageResource(R.mipmap.btn_start_small)
    }

    /**
     * The recorder writes the WAV into filesDir/wav/ (set in App), where submitScene picks it up.
     */
    private fun initRecorder() {
        RecordManager.getInstance().setRecordStateListener(object : RecordStateListener {
            override fun onStateChange(state: RecordHelper.RecordState?) {}

            override fun onError(error: String?) {
                // The error may arrive off the main thread, so the toast is posted to the UI
                // thread.
                runOnUiThread { ToastUtils.showShort("录音出错：$error") }
            }
        })
        RecordManager.getInstance().setRecordFftDataListener(object : RecordFftDataListener {
            override fun onFftData(data: ByteArray?) {
                // FFT data goes straight to the popup and is dropped while no popup reference is
                // held.
                recordPopup?.updateAudioView(data)
            }
        })
        RecordManager.getInstance().setRecordResultListener(object : RecordResultListener {
            override fun onResult(result: File?) {
                runOnUiThread {
                    // discardRecord is set when the popup closed or the activity was destroyed
                    // mid-recording; the file that stop() writes is then deleted instead of being
                    // shown. Otherwise isHasRecord follows whether a file exists.
                    if (discardRecord) FileUtil.clearWavFile(this@CreateScene)
                    else mViewModel.isHasRecord.value = FileUtil.isHasRecord(this@CreateScene)
                }
            }
        })
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.photoNum.observe(this) {
            // For example, 4 photos show "4/9".
            mDatabind.tvNumScene.text = "$it/9"
        }
        mViewModel.isHasRecord.observe(this) {
            // With a recording, the player row and delete button show and the record row hides;
            // without one it is the reverse. A null value counts as no recording.
            mDatabind.playerScene.visibility = if (it == true) View.VISIBLE else View.GONE
            mDatabind.tvDeleteScene.visibility = if (it == true) View.VISIBLE else View.GONE
            mDatabind.rlRecordScene.visibility = if (it == true) View.GONE else View.VISIBLE
            // Shows recordSeconds as the total until preparePlayer replaces it with the measured
            // duration.
            if (it == true) totalTime.text = TimeUtil.formatTime(recordSeconds)
        }
        mViewModel.frontMaterialResult.observe(this) {
            parseState(it, { lists ->
                AppInfo.frontList = lists.front
                AppInfo.materialList = lists.material
                initChips()
            }, {
                ToastUtils.showShort("获取列表失败，请稍后再试")
            })
        }
        mViewModel.uploadPicResult.observe(this) {
            // On success the WAV is deleted so the next visit starts without a recording, and the
            // analytics flag is "1".
            parseState(it, {
                dismissLoadingExt()
                MobclickAgent.onEventObject(this, EVENT_CREATE_SCENE, mapOf<String, Any>(KEY_CREATE_SCENE_IS_SUCCESS to "1"))
                FileUtil.clearWavFile(this)
                XPopup.Builder(this)
                    .asCustom(CustomCenterCreateTipsPopup(this, object : CustomCenterCreateTipsPopup.OnPopClickLisenter {
                        // The left button only closes the form; the right one opens MyUpload
                        // first.
                        override fun onLeftClick() {
                            finish()
                        }

                        override fun onRightClick() {
                            startActivity(Intent(this@CreateScene, MyUpload::class.java))
                            finish()
                        }
                    }))
                    .show()
            }, {
                dismissLoadingExt()
                // On failure the form and recording stay in place, so the user can submit again.
                MobclickAgent.onEventObject(this, EVENT_CREATE_SCENE, mapOf<String, Any>(KEY_CREATE_SCENE_IS_SUCCESS to "0"))
                ToastUtils.showShort("上传失败${it.errorMsg}")
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or another request code leaves the album unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            albumAdapter.setData(PictureSelector.obtainMultipleResult(data))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_RECORD) {
            // On grant record() runs again, now passes the permission check and opens the popup;
            // MyClick holds no state, so a new instance behaves the same.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) MyClick().record()
            else ToastUtils.showShort("没有录音权限")
        }
    }

    private fun showRecordPopup() {
        // Each popup starts with a zero count and keeps its recording unless closed early.
        recordSeconds = 0
        discardRecord = false
        val popup = CustomRecordBottomPopup(this, object : CustomRecordBottomPopup.OnAudioClickLisenter {
            override fun onControlBtnClick(status: CustomRecordBottomPopup.Status) {
                when (status) {
                    // PLAYER means recording is under way, so this pauses both the recorder and
                    // the tick.
                    CustomRecordBottomPopup.Status.PLAYER -> {
                        RecordManager.getInstance().pause()
                        handler.removeCallbacks(recordTick)
                        recordPopup?.handleStatus(CustomRecordBottomPopup.Status.PAUSE)
                    }
                    CustomRecordBottomPopup.Status.PAUSE -> {
                        RecordManager.getInstance().resume()
                        // The first tick comes one second after the resume, so the count shows
                        // whole seconds elapsed.
                        handler.postDelayed(recordTick, 1000)
                        recordPopup?.handleStatus(CustomRecordBottomPopup.Status.PLAYER)
                    }
                    else -> {
                        // Any other status starts a new recording, deleting any earlier WAV first.
                        FileUtil.clearWavFile(this@CreateScene)
                        RecordManager.getInstance().start()
                        handler.postDelayed(recordTick, 1000)
                        recordPopup?.handleStatus(CustomRecordBottomPopup.Status.PLAYER)
                    }
                }
            }

            override fun onFinishRecord() {
                handler.removeCallbacks(recordTick)
                // stop() makes the recorder deliver its file; with discardRecord false, onResult
                // then shows it.
                RecordManager.getInstance().stop()
                recordPopup?.handleStatus(CustomRecordBottomPopup.Status.FINISH)
            }

            override fun onClose() {
                handler.removeCallbacks(recordTick)
                val status = recordPopup?.mStatus
                // Only an unfinished recording is discarded; after FINISH the file stays and the
                // popup just closes.
                if (status == CustomRecordBottomPopup.Status.PLAYER || status == CustomRecordBottomPopup.Status.PAUSE) {
                    discardRecord = true
                    RecordManager.getInstance().stop()
                }
                recordPopup?.dismiss()
            }
        })
        recordPopup = popup
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(popup)
            .show()
    }

    /**
     * Each missing item shows its tip; returns true when all are filled.
     */
    private fun checkForm(): Boolean {
        // Pairs each missing condition with its tip view; font and material share one tip.
        val checks = listOf(
            mDatabind.editNameScene.getString().isEmpty() to mDatabind.tvTipsName,
            mDatabind.editAuthorScene.getString().isEmpty() to mDatabind.tvTipsAuthor,
            (fontAdapter.getSelectId() == -1 || materialAdapter.getSelectId() == -1) to mDatabind.tvTipsFont,
            mDatabind.editDesScene.getString().isEmpty() to mDatabind.tvTipsDes,
            mDatabind.editStoreScene.getString().isEmpty() to mDatabind.tvTipsStore,
            TextUtils.isEmpty(latitude) to mDatabind.tvTipsAddress,
            mDatabind.editDetailAddressScene.getString().isEmpty() to mDatabind.tvTipsDetailAddress,
            (albumAdapter.getPhotoSize() == 0) to mDatabind.tvTipsPicture,
            !FileUtil.isHasRecord(this) to mDatabind.tvTipsRecord
        )
        // Every tip is set in one pass, so all gaps show at once and fixed ones hide.
        for ((missing, tip) in checks) tip.visibility = if (missing) View.VISIBLE else View.GONE
        return checks.none { it.first }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        // Same rule as onClose: an unfinished recording is stopped and marked for deletion.
        if (recordPopup?.mStatus == CustomRecordBottomPopup.Status.PLAYER || recordPopup?.mStatus == CustomRecordBottomPopup.Status.PAUSE) {
            discardRecord = true
            RecordManager.getInstance().stop()
        }
        player?.release()
        player = null
        super.onDestroy()
    }

    inner class MyClick {
        fun choseAddress() {
            XPopup.Builder(this@CreateScene)
                .asCustom(CustomFullPopup(this@CreateScene, object : CustomFullPopup.OnItemClickLisenter {
                    override fun onCLick(point: LatLonPoint, name: String) {
                        // The coordinates are kept as strings; latitude also marks the address as
                        // chosen.
                        latitude = point.latitude.toString()
                        longitude = point.longitude.toString()
                        locationName = name
                        mDatabind.editAddressScene.text = name
                    }
                }))
                .show()
        }

        fun record() {
            // Without the permission, it asks and returns; onRequestPermissionsResult calls record
            // again on grant.
            if (ContextCompat.checkSelfPermission(this@CreateScene, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this@CreateScene, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD)
                return
            }
            showRecordPopup()
        }

        fun deleteRecord() {
            releasePlayer()
            FileUtil.clearWavFile(this@CreateScene)
            mViewModel.isHasRecord.value = false
        }

        fun submit() {
            if (!checkForm()) {
                ToastUtils.showShort("请完善创建信息")
                return
            }
            // The same 32-weight name rule as the input popup.
            val name = mDatabind.editNameScene.getString()
            val checker = CustomBottomInputPopup(this@CreateScene)
            // Only the two rejection types stop the submit; any other result continues.
            when (checker.countCharacter(name)) {
                checker.TYPE_LEN_OVER -> {
                    FileUtil.showCenterShort(this@CreateScene, "不能超过32个字符，中文等于2个字符")
                    return
                }
                checker.TYPE_CONTAIN_ILLEGAL -> {
                    FileUtil.showCenterShort(this@CreateScene, "只支持中英文和数字，不支持空格和标点符号")
                    return
                }
            }
            // Playback is stopped and the player freed before the upload starts.
            releasePlayer()
            val info = SceneParamBean(
                name,
                mDatabind.editAuthorScene.getString(),
                AppInfo.materialList!![materialAdapter.getSelectId()].material_id.toString(),
                AppInfo.frontList!![fontAdapter.getSelectId()].front_id.toString(),
                mDatabind.editDesScene.getString(),
                AppInfo.categoryList!![sceneType - 1].category_id.toString(),
                mDatabind.editStoreScene.getString(),
                latitude,
                longitude,
                mDatabind.editDetailAddressScene.getString(),
                locationName
            )
            // The photos go to the view model through photoLists, not as a compressPic argument.
            mViewModel.photoLists.value = albumAdapter.getData()
            // The loading dialog stays until uploadPicResult reports success or failure.
            showLoadingExt("上传中...")
            mViewModel.compressPic(this@CreateScene, info, FileUtil.getTempPicPackagePath(this@CreateScene))
        }
    }
}
