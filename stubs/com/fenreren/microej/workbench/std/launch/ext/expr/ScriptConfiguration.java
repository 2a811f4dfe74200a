/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext.expr;

/**
 * The name of the script selected in the launch.
 */
public class ScriptConfiguration extends Expression {

	/**
	 * Set by the workbench.
	 */
	public static String selected;

	@Override
	public Object evaluate() {
		return selected;
	}
}
