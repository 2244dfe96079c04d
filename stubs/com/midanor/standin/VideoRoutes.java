package com.midanor.standin;

/**
 * The stand-in server's endpoints for the video part (see StandInServer).
 */
class VideoRoutes {

    static void register(StandInServer s) {
    }
}
