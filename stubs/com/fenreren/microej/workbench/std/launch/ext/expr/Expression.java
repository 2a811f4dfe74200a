/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext.expr;

/**
 * A condition of the launch tab, evaluated now against the selected VM and script and the widgets.
 */
public abstract class Expression {

	/**
	 * @return the value now: a Boolean or a String
	 */
	public abstract Object evaluate();

	public boolean isTrue() {
		return Boolean.TRUE.equals(evaluate());
	}
}
