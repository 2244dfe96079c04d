package com.midanor.standin;

/**
 * The stand-in server's endpoints for the geely part (see StandInServer).
 */
class GeelyRoutes {

    static void register(StandInServer s) {
    }
}
