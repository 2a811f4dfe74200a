/*
 * Adds the debug page for the S3 board: a labelled group holding one text field for the debug
 * port, stored under "debug.port" with a starting value of "12000". The page is visible only when
 * onS3 holds.
 */
package com.fenreren.microej.workbench.ext.pages.debug;

import com.fenreren.microej.workbench.ext.Page2;
import com.fenreren.microej.workbench.ext.pages.S3Page;
import com.fenreren.microej.workbench.std.launch.ext.CategoryPage;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.StringLabel;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;
import com.fenreren.microej.workbench.std.launch.ext.expr.Expression;

/**
 * Custom option page extension for the debug category of the S3 board.
 *
 */
public class JDWPPage extends Page2 {

		/**
		 * Set to the text field each time buildRemoteDebugGroup runs, so it refers to the most
		 * recently built port field.
		 */
		TextFieldOption port;
	
	
	public JDWPPage(){
		super(S3Page.class);
	}

	@Override
	protected Group getCategoryPageGroup() {
		return buildRemoteDebugGroup();
	}

	@Override
	protected String getCategoryPageName() {
		return DebugMessages.CategoryDebug;
	}

	protected Expression getCategoryPageVisibilityExpression() {
		return onS3;
	}

	
	/**
	 * Adds no enable condition after the group is built, unlike the console page, so the port
	 * field is always editable while the page is shown.
	 */
	@Override
	protected void finalizeCategoryPage(CategoryPage page) {
	}
	
	public Group buildRemoteDebugGroup(){
		// The same field object is kept in the port field and returned in the group, so later
		// changes through the field apply to the option on the page.
		TextFieldOption port = this.port = new TextFieldOption(new StringLabel(DebugMessages.LabelJDWPDebugPort), "debug.port");
		port.setInitialValue("12000");
		port.setDescription(new XHTMLDescription(DebugMessages.DocumentDescriptionJDWPPort));
		
		
		return new LabelGroup(
				DebugMessages.GroupRemoteDebug,
				new PageContent[]{port},
				1
		);
	}
}
