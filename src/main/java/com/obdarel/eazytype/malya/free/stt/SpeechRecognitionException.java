package com.obdarel.eazytype.malya.free.stt;

/**
 * Exception thrown when speech recognition fails.
 */
public class SpeechRecognitionException extends Exception {
    /**
     * The message is passed to Exception unchanged and returned by getMessage.
     */
    public SpeechRecognitionException(String message) {
        super(message);
    }
}
