/*
 * Static text-to-speech wrapper shared across the app. initialize creates a single engine and sets
 * Brazilian Portuguese once engine setup reports success. falar stops any current speech before
 * speaking, while falaUnica speaks only when the engine is idle. initialize must be called before
 * the other methods, since they use the static engine without a null check.
 */
package com.google.zxing.novaversao.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class BSSpeakUtils {
    private static TextToSpeech mTextToSpeech;

    public static void initialize(Context context) {
        // Later calls, even with another context, keep the first engine.
        if (mTextToSpeech == null) {
            TextToSpeech.OnInitListener listener = new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int i) {
                    if (i == TextToSpeech.SUCCESS) {
                        // Runs asynchronously after construction and reads the static field
                        // assigned below, so the field is already set when this callback fires.
                        mTextToSpeech.setLanguage(new Locale("pt", "br"));
                    }
                }
            };
            mTextToSpeech = new TextToSpeech(context, listener);
        }
    }

    public static void velocidadeFala(float speed) {
        // Takes a rate such as the float returned by getPrefsFalarSpeed, where 2.0f is the
        // default.
        mTextToSpeech.setSpeechRate(speed);
    }

    public static void falar(String texto) {
        if (texto != null && !texto.isEmpty()) {
            // Interrupts the current utterance, and QUEUE_FLUSH also drops anything still queued.
            if (mTextToSpeech.isSpeaking()) {
                mTextToSpeech.stop();
            }
            mTextToSpeech.speak(texto, TextToSpeech.QUEUE_FLUSH, null, "DEFAULT");
        }
    }

    public static void falaUnica(String texto) {
        if (texto != null && !texto.isEmpty()) {
            // When the engine is busy the text is dropped instead of interrupting the current
            // speech.
            if (!mTextToSpeech.isSpeaking()) {
                mTextToSpeech.speak(texto, TextToSpeech.QUEUE_FLUSH, null, "DEFAULT");
            }
        }
    }
}
