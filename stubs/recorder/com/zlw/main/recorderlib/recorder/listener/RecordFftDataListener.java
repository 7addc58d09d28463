// Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib), not served by any registry here: only the members this app calls.
package com.zlw.main.recorderlib.recorder.listener;

/** Spectrum of each recorded chunk: 64 bands, low to high, each 0..127; on the main thread. */
public interface RecordFftDataListener {
    void onFftData(byte[] data);
}
