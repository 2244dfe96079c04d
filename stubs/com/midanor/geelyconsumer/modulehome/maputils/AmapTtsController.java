// Stand-in for the speech controller of the after-sales navigation (a wrapper of a closed TTS
// engine): it speaks the navigation texts through Android's own TextToSpeech. init/start, and
// playText/speak, and stopSpeaking/stop are the two names the screens call each step by.
package com.midanor.geelyconsumer.modulehome.maputils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public class AmapTtsController {
    private static AmapTtsController instance;
    private final Context context;
    private TextToSpeech tts;
    private boolean ready;

    private AmapTtsController(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AmapTtsController getInstance(Context context) {
        if (instance == null) {
            instance = new AmapTtsController(context);
        }
        return instance;
    }

    public void init() {
        if (tts == null) {
            tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    ready = status == TextToSpeech.SUCCESS;
                }
            });
        }
    }

    public void start() {
        init();
    }

    public void playText(String text) {
        if (tts != null && ready && text != null) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(text.hashCode()));
        }
    }

    public void speak(String text) {
        playText(text);
    }

    public void stopSpeaking() {
        if (tts != null) {
            tts.stop();
        }
    }

    public void stop() {
        stopSpeaking();
    }

    public void destroy() {
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        ready = false;
        synchronized (AmapTtsController.class) {
            instance = null;
        }
    }
}
