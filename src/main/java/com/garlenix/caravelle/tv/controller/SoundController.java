/*
 * Eager singleton whose playSound asks the system AudioManager for the key click effect. It reads
 * ApplicationLoader.applicationContext on every call, so the Application's onCreate must have run
 * first.
 */
package com.garlenix.caravelle.tv.controller;

import android.content.Context;
import android.media.AudioManager;

import com.garlenix.caravelle.tv.ApplicationLoader;

/**
 * Plays the key click sound on button presses.
 */
public class SoundController {

    private static final SoundController instance = new SoundController();

    public static SoundController getInstance() {
        return instance;
    }

    public void playSound() {
        AudioManager audioManager = (AudioManager) ApplicationLoader.applicationContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
    }
}
