/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext.expr;

/**
 * Operator 1: the expression does not hold.
 */
public class UnaryExpression extends Expression {

	private final int operator;

	private final Expression expression;

	public UnaryExpression(int operator, Expression expression) {
		this.operator = operator;
		this.expression = expression;
	}

	@Override
	public Object evaluate() {
		if (this.operator != 1) {
			throw new IllegalArgumentException("operator " + this.operator);
		}
		return !this.expression.isTrue();
	}
}
