/*
 * Stand-in for the app's backends (see StubServer): the calls of the youth voice and mine tabs.
 */
package com.zo.szmudu.stub;

final class GqtVoiceMine {
    private GqtVoiceMine() {
    }

    static void register(GqtBackend b) {
    }
}
