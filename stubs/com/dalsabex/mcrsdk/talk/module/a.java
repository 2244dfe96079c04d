// Stand-in for the closed native talk SDK: audio parameters, set as a sample rate, b bits per
// sample, c channels.
package com.dalsabex.mcrsdk.talk.module;

public class a {
    private int sampleRate;
    private int bits;
    private int channels;

    public void a(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void b(int bits) {
        this.bits = bits;
    }

    public void c(int channels) {
        this.channels = channels;
    }
}
