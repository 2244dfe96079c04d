// Stand-in for the closed native RTSP client SDK: a playback time, set as a year, b month
// (1-based), c day, d hour, e minute, f second.
package com.dalsabex.mcrsdk.rtsp;

public class a {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    public void a(int year) {
        this.year = year;
    }

    public void b(int month) {
        this.month = month;
    }

    public void c(int day) {
        this.day = day;
    }

    public void d(int hour) {
        this.hour = hour;
    }

    public void e(int minute) {
        this.minute = minute;
    }

    public void f(int second) {
        this.second = second;
    }
}
