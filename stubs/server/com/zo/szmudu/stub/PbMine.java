/*
 * Stand-in for the app's backends (see StubServer): the calls of the mine tab.
 */
package com.zo.szmudu.stub;

final class PbMine {
    private PbMine() {
    }

    static void register(PbBackend b) {
    }
}
