/*
 * Stand-in for the app's backends (see StubServer): the calls of the study tab.
 */
package com.zo.szmudu.stub;

final class PbStudy {
    private PbStudy() {
    }

    static void register(PbBackend b) {
    }
}
