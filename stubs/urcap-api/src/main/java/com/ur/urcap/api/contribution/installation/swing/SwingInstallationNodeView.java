// Stand-in for the URCap API of PolyScope, written from this project's calls.
package com.ur.urcap.api.contribution.installation.swing;

import javax.swing.JPanel;

public interface SwingInstallationNodeView<C> {
    void buildUI(JPanel panel, C contribution);
}
