/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

/**
 * Told each time the user changes an option.
 */
public interface OptionChangedListener {

	void changed();
}
