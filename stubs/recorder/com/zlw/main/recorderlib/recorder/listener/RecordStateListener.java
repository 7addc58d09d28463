// Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib), not served by any registry here: only the members this app calls.
package com.zlw.main.recorderlib.recorder.listener;

import com.zlw.main.recorderlib.recorder.RecordHelper;

/** State changes (on the main thread); onError when the microphone or file cannot be used. */
public interface RecordStateListener {
    void onStateChange(RecordHelper.RecordState state);

    void onError(String error);
}
