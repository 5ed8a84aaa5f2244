/*
 * Looks up the localized project display name in this package's resource bundle.
 */
package cz.ixlavo.bj2nbv2.bjproject.wizard;

import org.openide.util.NbBundle;

class Bundle {
    static String BlueJProject_displayName() {
        return NbBundle.getMessage(Bundle.class, "BlueJProject_displayName");
    }

    private Bundle() {}
}
