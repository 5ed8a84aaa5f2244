/*
 * Static accessors that fetch localized text for the debugger, terminal and BlueJ window
 * components and their actions. Each method asks NbBundle for the key that equals its own name,
 * looked up in the resource bundle of this class's package. A method and its key must therefore
 * stay spelled alike, including the existing Debbuger spelling. A missing key makes NbBundle throw
 * MissingResourceException.
 */
package cz.ixlavo.bj2nbv2.gui;

import org.openide.util.NbBundle;

class Bundle {

    static String CTL_BlueJDebbugerAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_BlueJDebbugerAction");
    }

    static String CTL_BlueJDebbugerTopComponent() {
        return NbBundle.getMessage(Bundle.class, "CTL_BlueJDebbugerTopComponent");
    }

    static String CTL_BlueJTerminalAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_BlueJTerminalAction");
    }

    static String CTL_BlueJTerminalTopComponent() {
        return NbBundle.getMessage(Bundle.class, "CTL_BlueJTerminalTopComponent");
    }

    static String CTL_BlueJWindowTopComponent() {
        return NbBundle.getMessage(Bundle.class, "CTL_BlueJWindowTopComponent");
    }

    static String CTL_BlueJWindowTopComponentAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_BlueJWindowTopComponentAction");
    }

    static String HINT_BlueJDebbugerTopComponent() {
        return NbBundle.getMessage(Bundle.class, "HINT_BlueJDebbugerTopComponent");
    }

    static String HINT_BlueJTerminalTopComponent() {
        return NbBundle.getMessage(Bundle.class, "HINT_BlueJTerminalTopComponent");
    }

    static String HINT_BlueJWindowTopComponent() {
        return NbBundle.getMessage(Bundle.class, "HINT_BlueJWindowTopComponent");
    }

    /**
     * The private constructor blocks instantiation, so the class serves only as a holder of static
     * lookups.
     */
    private Bundle() {
    }
}
