// Stand-in for XFrame's com.youth.xframe.utils.log.XLogConfig (library not served by any
// registry): whether XLog writes to logcat.
package com.youth.xframe.utils.log;

public class XLogConfig {

    private boolean debug = true;

    public XLogConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }
}
