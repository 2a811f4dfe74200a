/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

import org.eclipse.swt.widgets.Composite;

/**
 * An option with no widget; it writes its output value, if any.
 */
public class HiddenOption extends InputOption {

	public String outputValue;

	public HiddenOption(String label, String id, String value) {
		super(new StringLabel(label), id);
		this.outputValue = value;
	}

	@Override
	protected String getPropertyValue() {
		return this.outputValue;
	}

	@Override
	protected void render(Composite parent) {
		// nothing to show
	}
}
