/*
 * Keeps one process-wide text-to-speech engine for spoken route guidance. getInstance builds the
 * single instance; init creates the engine, whose asynchronous onInit sets ready, and playText
 * speaks only after that. stopSpeaking cuts off current speech, and destroy shuts the engine down
 * so that a later init creates a new one.
 */
package com.midanor.geelyconsumer.modulehome.maputils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/** Speaks the navigation texts of the route page through the system's text-to-speech engine. */
public class AmapTtsController implements TextToSpeech.OnInitListener {

    private static AmapTtsController instance;
    private final Context context;
    private TextToSpeech textToSpeech;
    private boolean ready;

    private AmapTtsController(Context context) {
        // The application context is kept, so the static instance does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the context of the first call is used; the contexts passed by later callers are
     * ignored.
     */
    public static synchronized AmapTtsController getInstance(Context context) {
        if (instance == null) {
            instance = new AmapTtsController(context);
        }
        return instance;
    }

    public void init() {
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(context, this);
        }
    }

    @Override
    public void onInit(int status) {
        // Until the engine reports SUCCESS, ready stays false and playText drops every text.
        ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            textToSpeech.setLanguage(Locale.CHINA);
        }
    }

    public void playText(String text) {
        if (ready && text != null) {
            // QUEUE_ADD puts the text behind whatever is still being spoken instead of
            // interrupting it.
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    public void stopSpeaking() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    public void destroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        ready = false;
    }
}
