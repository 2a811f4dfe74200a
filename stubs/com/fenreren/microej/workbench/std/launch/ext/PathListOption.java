/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

/**
 * A list of file paths.
 */
public class PathListOption extends ListOption {

	public PathListOption(OptionLabel label, String id, ListButton[] buttons, int nbLines, String separator) {
		super(label, id, buttons, nbLines, separator);
	}
}
