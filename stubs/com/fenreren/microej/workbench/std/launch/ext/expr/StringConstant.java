/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext.expr;

public class StringConstant extends Expression {

	private final String value;

	public StringConstant(String value) {
		this.value = value;
	}

	@Override
	public Object evaluate() {
		return this.value;
	}
}
