/*
 * Bottom sheet for recording audio that does no recording itself. Taps on finish, the control
 * button and close go to the listener given at construction. The owner pushes changes back through
 * handleStatus, updateTime and updateAudioView, and these calls must come after onCreate has
 * looked up the views. mStatus keeps the last status applied and is what the control button
 * reports on its next tap.
 */
package com.dradeza.lexinglejian.view

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.lxj.xpopup.core.BottomPopupView
import com.dradeza.lexinglejian.R
import com.dradeza.lexinglejian.util.TimeUtil

class CustomRecordBottomPopup(context: Context, lisenter : OnAudioClickLisenter) : BottomPopupView(context) {
    lateinit var tips: TextView
    lateinit var audioView: AudioView
    lateinit var controlBtn: AppCompatButton
    lateinit var close: View
    lateinit var timeTv: TextView
    lateinit var finishTv: TextView
    /**
     * Keeps the last second count given to updateTime.
     */
    var currtime = 0
    lateinit var mLisenter: OnAudioClickLisenter
    /**
     * Starts as NONE; only the PLAYER, PAUSE and FINISH branches of handleStatus change it.
     */
    var mStatus : Status = Status.NONE

    init {
        mLisenter = lisenter
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initLisenter()
        initAudioView()

    }


    private fun initAudioView() {
        audioView.setStyle(AudioView.ShowStyle.STYLE_HOLLOW_LUMP, AudioView.ShowStyle.STYLE_HOLLOW_LUMP)

    }

    private fun initView(){
        close = findViewById(R.id.view_close_buttom_record)
        finishTv = findViewById(R.id.tv_finish_button_record)
        timeTv = findViewById(R.id.tv_time_bottom_record)
        audioView = findViewById(R.id.audioview_bottom_record)
        controlBtn = findViewById(R.id.btn_play_pause_bottom_record)
        tips = findViewById(R.id.tv_tips_bottom_record)

    }

    fun initLisenter(){
        finishTv.setOnClickListener {
            mLisenter.onFinishRecord()
        }
        controlBtn.setOnClickListener {
            // Sends the stored mStatus, so the listener sees the state from before this tap.
            mLisenter.onControlBtnClick(mStatus)
        }
        close.setOnClickListener {
           mLisenter.onClose()
        }
    }


    fun handleStatus(status: Status) {
        // KEEPPAUSE has no branch of its own and falls to the empty else, which changes nothing.
        when(status){
            // Resets the time and tip text and hides finish, but leaves mStatus and the button
            // image as they were.
            Status.NONE->{
                timeTv.text = "00:00"
                tips.text = "开始录音"
                finishTv.visibility = View.GONE
            }
            // Shows the pause image and the finish label while hiding the tip text.
            Status.PLAYER ->{
                controlBtn.setBackgroundResource(R.mipmap.btn_pause_big)
                tips.visibility = View.GONE
                finishTv.visibility = View.VISIBLE
                mStatus = Status.PLAYER
            }
            // Shows the record image again, with the tip text changed to a continue prompt.
            Status.PAUSE ->{
                controlBtn.setBackgroundResource(R.mipmap.btn_record_big)
                finishTv.visibility = View.VISIBLE
                tips.visibility = View.VISIBLE
                tips.text="继续录制"
                mStatus = Status.PAUSE


            }
            Status.FINISH ->{
                this.dismiss()
                tips.text ="开始录音"
                mStatus = Status.FINISH
            }
            else -> {
            }

        }



    }

    fun updateTime(second : Int){
       timeTv.text = TimeUtil.formatTime(second)
        currtime = second
    }

    /**
     * 设置波形图形数据
     */
    fun updateAudioView(date : ByteArray?){
        // A null buffer leaves the waveform as it was.
        if(date!=null)
        audioView.setWaveData(date)
    }





    override fun doAfterShow() {
        super.doAfterShow()

    }
    override fun getImplLayoutId(): Int {
        return R.layout.layout_record
    }


    interface OnAudioClickLisenter{
        fun onFinishRecord()
        fun onControlBtnClick(status: Status)
        fun onClose()
    }

    enum class Status{
        KEEPPAUSE,PLAYER,PAUSE,FINISH,NONE;
    }

}
