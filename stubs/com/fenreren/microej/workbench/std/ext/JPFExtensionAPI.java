/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.ext;

import com.fenreren.microej.workbench.std.launch.ext.JPFExtensionRoot;

/**
 * What the workbench loads: the extension that gives the tree of pages of the launch tab.
 */
public interface JPFExtensionAPI {

	JPFExtensionRoot getExtensionTab();
}
