/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

import com.fenreren.microej.workbench.std.launch.ext.expr.Expression;

import org.eclipse.swt.widgets.Composite;

/**
 * Something shown in a page: a group, a label or an option.
 */
public abstract class PageContent implements JPFExtensionTabNode {

	private Expression enableCondition;

	Description description;

	/**
	 * The group holding this content, set when that group is made.
	 */
	Group parent;

	public void setEnableCondition(Expression enableCondition) {
		this.enableCondition = enableCondition;
	}

	public void setDescription(Description description) {
		this.description = description;
	}

	/**
	 * @return whether this content is enabled now: its condition and those of the groups around it
	 *         hold
	 */
	public boolean isEnabled() {
		return (this.enableCondition == null || this.enableCondition.isTrue())
				&& (this.parent == null || this.parent.isEnabled());
	}

	/**
	 * Creates the widgets of this content in one cell of the parent's grid.
	 */
	protected abstract void render(Composite parent);
}
