package app.startup;

import vpn.master.app.R;

/** The resources required for automatic initialization. */
public final class StartupResources {
    /**
     * String resource id; its text is the meta-data value that marks a component entry.
     */
    public static final int metaDataKey = R.string.androidx_startup;
}
