// Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib), not served by any registry here: only the members this app calls.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

/** The finished WAV file (on the main thread). */
public interface RecordResultListener {
    void onResult(File result);
}
