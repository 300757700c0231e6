package com.obdarel.eazytype.malya.free.stt;

/**
 * Exception thrown when speech recognition is not available.
 */
public class SpeechRecognitionNotAvailable extends Exception {
    /**
     * Takes no arguments. The message is always the fixed text below.
     */
    public SpeechRecognitionNotAvailable() {
        super("Speech recognition not available");
    }
}
