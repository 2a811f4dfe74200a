/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

/**
 * Checks the current value of an option.
 */
public interface OptionValidator {

	/**
	 * @return the error to show, or null when the value is valid
	 */
	String getErrorMessage(PageContent pageContent);
}
