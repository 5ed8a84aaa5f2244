/*
 * Supplies the localized name and search keywords of the options category, each looked up by key
 * in this package's resource bundle.
 */
package cz.ixlavo.bj2nbv2.configurator;

import org.openide.util.NbBundle;

class Bundle {
    static String OptionsCategory_Keywords_BJ2NBSettings() {
        return NbBundle.getMessage(Bundle.class, "OptionsCategory_Keywords_BJ2NBSettings");
    }
    static String OptionsCategory_Name_BJ2NBSettings() {
        return NbBundle.getMessage(Bundle.class, "OptionsCategory_Name_BJ2NBSettings");
    }
    private Bundle() {}
}
