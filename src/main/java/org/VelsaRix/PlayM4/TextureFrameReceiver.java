package org.VelsaRix.PlayM4;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;

public class TextureFrameReceiver implements SurfaceTexture.OnFrameAvailableListener {
    private final String logTag = "PlayerSDK";
    private SurfaceTexture surfaceTexture = null;
    private Surface surface = null;
    /**
     * Guards frameAvailable across the callback thread and the waiting thread.
     */
    private Object lock = new Object();
    private boolean frameAvailable = false;

    //If frameAvailable is false, set it to true and wake the waiting thread with lock.notifyAll()
    //If it is already true, reset it to false
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (lock) {
            if( frameAvailable ) {
                frameAvailable = false;
            }else{
                frameAvailable = true;
                lock.notifyAll();
            }
        }
    }

    // create a SurfaceTexture and Surface
    public int initTexture(int textureId){
        surfaceTexture = new SurfaceTexture( textureId );
        if( surfaceTexture == null ){
            return 0x8001;
        }
        // Set before the Surface exists, so no produced frame can precede the listener.
        surfaceTexture.setOnFrameAvailableListener(this);
        surface = new Surface(surfaceTexture);
        if(surface == null ){
            return 0x8001;
        }
        return 0;
    }

    // waits up to 10 ms for a frame, then updates the texture image either way
    public int awaitFrameAndUpdate() {
        synchronized (lock) {
            while(!frameAvailable){
                try {
                    lock.wait(10);
                    if (frameAvailable) {
                        break;
                    }
                    Log.e(logTag, "frame wait timed out break");
                    break;
                }catch(InterruptedException intEx){
                    intEx.printStackTrace();
                    // On interrupt, returns without clearing the flag or updating the texture.
                    return 0x8004;
                }
            }
            // Cleared even after a timeout, so the next call waits for a newer frame.
            frameAvailable = false;
        }
        try {
            // Called outside the lock so onFrameAvailable is not blocked while the image is
            // latched.
            surfaceTexture.updateTexImage();
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0x8004;
        }
        return 0;
    }
}
