/*
 * Stand-in for the app's backends (see StubServer): the calls of the home tab (issue: FL home).
 */
package com.zo.szmudu.stub;

final class FlHome {
    private FlHome() {
    }

    static void register(FlBackend b) {
    }
}
