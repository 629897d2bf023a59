/*
 * Stand-in for the app's backends (see StubServer): the calls of the my-centre tab.
 */
package com.zo.szmudu.stub;

final class FlMine {
    private FlMine() {
    }

    static void register(FlBackend b) {
    }
}
