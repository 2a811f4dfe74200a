/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext.expr;

import java.util.Objects;

/**
 * Operator 1: the two values are equal; 3: both hold; 4: one of them holds.
 */
public class BinaryExpression extends Expression {

	private final int operator;

	private final Expression left;

	private final Expression right;

	public BinaryExpression(int operator, Expression left, Expression right) {
		this.operator = operator;
		this.left = left;
		this.right = right;
	}

	@Override
	public Object evaluate() {
		switch (this.operator) {
		case 1:
			return Objects.equals(this.left.evaluate(), this.right.evaluate());
		case 3:
			return this.left.isTrue() && this.right.isTrue();
		case 4:
			return this.left.isTrue() || this.right.isTrue();
		default:
			throw new IllegalArgumentException("operator " + this.operator);
		}
	}
}
