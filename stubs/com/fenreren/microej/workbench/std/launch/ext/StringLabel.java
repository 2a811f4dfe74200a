/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

/**
 * A label text that the option shows beside its widget.
 */
public class StringLabel implements OptionLabel {

	private final String text;

	public StringLabel(String text) {
		this.text = text;
	}

	@Override
	public String getText() {
		return this.text;
	}
}
