package com.bralador.delprotouch.speech;

/**
 * Interface that need to be implemented on the caller class to be notified of the Text to Speech
 * status.
 *
 * @see SpeechUtils
 */
public interface SpeechUtilsListener {

    /**
     * Callback method called by the {@link SpeechUtils} when the Text To Speech is ready to use.
     */
    void speechReadyToUse();

    /**
     * Callback method called by the {@link SpeechUtils} when there is a problem with the language.
     */
    void speechLanguageProblem();

    /**
     * Callback method called by the {@link SpeechUtils} when the Text To Speech initialization
     * failed.
     */
    void speechInitializationFailed();
}
