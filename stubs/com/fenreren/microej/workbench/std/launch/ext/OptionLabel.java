/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

/**
 * Label of an option: a {@link StringLabel} the option shows itself, or a {@link LabelOption}
 * placed in the page on its own.
 */
public interface OptionLabel {

	String getText();
}
