/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext.expr;

/**
 * Whether the VM selected in the launch is of the given kind.
 */
public class VMConfiguration extends Expression {

	/**
	 * The simulator.
	 */
	public static final int S3 = 0;

	public static final int VMDefault = 1;

	public static final int VMMNT = 2;

	public static final int VMCSL = 3;

	public static final int VMDBG = 4;

	/**
	 * Kind of the selected VM, set by the workbench.
	 */
	public static int selected;

	private final int kind;

	public VMConfiguration(int kind) {
		this.kind = kind;
	}

	@Override
	public Object evaluate() {
		return this.kind == selected;
	}
}
