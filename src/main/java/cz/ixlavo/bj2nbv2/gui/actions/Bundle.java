/*
 * Localized label lookups for the window actions. Each static method asks NbBundle for the key
 * equal to its own name in this package's resource bundle. The action constructors call these
 * methods while BlueJWindowTopComponent builds its action list, so a missing key throws
 * MissingResourceException during that construction.
 */
package cz.ixlavo.bj2nbv2.gui.actions;

import org.openide.util.NbBundle;

class Bundle {

    static String CTL_BlueJCompilePackageAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_BlueJCompilePackageAction");
    }

    static String CTL_BlueJExtendsAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_BlueJExtendsAction");
    }

    static String CTL_BlueJNewClassAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_BlueJNewClassAction");
    }

    static String CTL_BlueJNewPackageAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_BlueJNewPackageAction");
    }

    static String CTL_BlueJRefreshPackageAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_BlueJRefreshPackageAction");
    }

    static String CTL_BlueJResetVMAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_BlueJResetVMAction");
    }

    static String CTL_BlueJShowDebuggerAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_BlueJShowDebuggerAction");
    }

    static String CTL_BlueJShowTerminalAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_BlueJShowTerminalAction");
    }

    static String CTL_BlueJUsesAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_BlueJUsesAction");
    }

    /**
     * The private constructor prevents instances, so only the static lookups are used.
     */
    private Bundle() {
    }
}
