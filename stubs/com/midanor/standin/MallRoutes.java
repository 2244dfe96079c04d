package com.midanor.standin;

/**
 * The stand-in server's endpoints for the mall part (see StandInServer).
 */
class MallRoutes {

    static void register(StandInServer s) {
    }
}
