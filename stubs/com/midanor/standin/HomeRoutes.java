package com.midanor.standin;

/**
 * The stand-in server's endpoints for the home part (see StandInServer).
 */
class HomeRoutes {

    static void register(StandInServer s) {
    }
}
