// Stand-in for the closed PlayM4 native player SDK: what the player tells the app (a frame shown,
// a file indexed, a file played to its end).
package org.VelsaRix.PlayM4;

public class PlayerCallBack {
    public interface PlayerDisplayCB {
        void onDisplay(int port, byte[] data, int dataLength, int width, int height, int frameTime,
                       int dataType, int reserved);
    }

    public interface PlayerFileRefCB {
        void onFileRefDone(int port);
    }

    public interface PlayerPlayEndCB {
        void onPlayEnd(int port);
    }
}
