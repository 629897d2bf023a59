/*
 * Stand-in for the app's backends (see StubServer): the calls of the micro-blog tab.
 */
package com.zo.szmudu.stub;

final class FlBlog {
    private FlBlog() {
    }

    static void register(FlBackend b) {
    }
}
