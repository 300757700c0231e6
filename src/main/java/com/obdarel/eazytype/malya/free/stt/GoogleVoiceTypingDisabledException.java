package com.obdarel.eazytype.malya.free.stt;

/**
 * Exception thrown when the recognizer refuses to listen because voice typing is disabled.
 */
public class GoogleVoiceTypingDisabledException extends Exception {
    public GoogleVoiceTypingDisabledException() {
        super("Voice typing is disabled");
    }
}
