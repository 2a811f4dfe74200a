package com.fenreren.microej.workbench.ext.pages.debug;

/**
 * Constants of the debug pages, shared by every page.
 */
public interface DebugConstants {
}
