/*
 * Stand-in for the app's backends (see StubServer): the calls of the main screen, home page, QR scan and free show.
 */
package com.zo.szmudu.stub;

final class PbHome {
    private PbHome() {
    }

    static void register(PbBackend b) {
    }
}
