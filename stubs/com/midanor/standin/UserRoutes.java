package com.midanor.standin;

/**
 * The stand-in server's endpoints for the user part (see StandInServer).
 */
class UserRoutes {

    static void register(StandInServer s) {
    }
}
