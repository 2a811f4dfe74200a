/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

/**
 * A node of the launch tab's tree: a page or one of its contents.
 */
public interface JPFExtensionTabNode {
}
