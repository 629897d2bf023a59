/*
 * Stand-in for the app's backends (see StubServer): the calls of the interaction tab.
 */
package com.zo.szmudu.stub;

final class FlInteraction {
    private FlInteraction() {
    }

    static void register(FlBackend b) {
    }
}
