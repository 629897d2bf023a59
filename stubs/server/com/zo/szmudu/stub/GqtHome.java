/*
 * Stand-in for the app's backends (see StubServer): the calls of the main screen and home tab.
 */
package com.zo.szmudu.stub;

final class GqtHome {
    private GqtHome() {
    }

    static void register(GqtBackend b) {
    }
}
