/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext.expr;

public class BooleanConstant extends Expression {

	public static final BooleanConstant TRUE = new BooleanConstant(true);

	public static final BooleanConstant FALSE = new BooleanConstant(false);

	private final boolean value;

	private BooleanConstant(boolean value) {
		this.value = value;
	}

	@Override
	public Object evaluate() {
		return this.value;
	}
}
