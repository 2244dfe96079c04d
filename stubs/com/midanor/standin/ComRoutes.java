package com.midanor.standin;

/**
 * The stand-in server's endpoints for the com part (see StandInServer).
 */
class ComRoutes {

    static void register(StandInServer s) {
    }
}
