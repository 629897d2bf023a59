/*
 * Stand-in for the app's backends (see StubServer): the calls of the second tab.
 */
package com.zo.szmudu.stub;

final class GqtAction {
    private GqtAction() {
    }

    static void register(GqtBackend b) {
    }
}
