/*
 * Stand-in for the app's backends (see StubServer): the calls of special topics and the e-branch tab.
 */
package com.zo.szmudu.stub;

final class PbBranch {
    private PbBranch() {
    }

    static void register(PbBackend b) {
    }
}
