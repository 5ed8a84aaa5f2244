/*
 * Reads the localized display names of the two BlueJ launch actions from this package's resource
 * bundle, by key.
 */
package cz.ixlavo.bj2nbv2.integrator;

import org.openide.util.NbBundle;

class Bundle {

 private Bundle() {
 }

        static String CTL_FolderBJLaunchAction() {
    return NbBundle.getMessage(Bundle.class, "CTL_FolderBJLaunchAction");
        }

        static String CTL_ProjectBJLaunchAction() {
    return NbBundle.getMessage(Bundle.class, "CTL_ProjectBJLaunchAction");
        }

}
