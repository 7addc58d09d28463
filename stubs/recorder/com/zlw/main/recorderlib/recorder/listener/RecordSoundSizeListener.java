// Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib), not served by any registry here: only the members this app calls.
package com.zlw.main.recorderlib.recorder.listener;

/** Loudness of each recorded chunk in dB (0..~90), on the main thread. */
public interface RecordSoundSizeListener {
    void onSoundSize(int soundSize);
}
