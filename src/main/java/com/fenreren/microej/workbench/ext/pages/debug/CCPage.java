/*
 * Adds a code coverage page for the S3 board to the launch options: it shows one checkbox that
 * turns coverage on and a text field for the coverage thread period. The text field is enabled
 * only while the checkbox is ticked. getCategoryPageGroup builds a new group on each call, and the
 * page is visible only when onS3 holds.
 */
package com.fenreren.microej.workbench.ext.pages.debug;

import com.fenreren.microej.workbench.ext.Page2;
import com.fenreren.microej.workbench.ext.pages.S3Page;
import com.fenreren.microej.workbench.ext.validator.IntIntervalOptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.CheckBoxOption;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.StringLabel;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;
import com.fenreren.microej.workbench.std.launch.ext.expr.CheckBoxSelected;
import com.fenreren.microej.workbench.std.launch.ext.expr.Expression;

/**
 * Custom option page extension for the code coverage category of the S3 board.
 *
 */
public class CCPage extends Page2 {

	TextFieldOption port;
	
	
	public CCPage(){
		super(S3Page.class);
	}

	@Override
	protected Group getCategoryPageGroup() {
		return buildCodeCoverageGroup();
	}

	@Override
	protected String getCategoryPageName() {
		return DebugMessages.CategoryCC;
	}

	@Override
	protected Expression getCategoryPageVisibilityExpression() {
		// onS3 is inherited from Page2, so this page appears under the same condition as the heap
		// dumper and debug pages.
		return onS3;
	}

	public Group buildCodeCoverageGroup(){
		
		// "s3.cc.activated" is the key under which the checkbox value is stored, and it starts
		// unticked, so coverage is off until the user enables it.
		CheckBoxOption ccAnalyzerActivated = new CheckBoxOption(new StringLabel(DebugMessages.LabelS3CCActivated),"s3.cc.activated");
		ccAnalyzerActivated.setInitialValue(false);
		TextFieldOption ccAnalyzerThreadPeriod = new TextFieldOption(new StringLabel(DebugMessages.LabelS3CCThreadPeriod),"s3.cc.thread.period");
		// CheckBoxSelected makes the period field editable only while coverage is ticked, so a
		// period is entered only when it will be used.
		ccAnalyzerThreadPeriod.setEnableCondition(new CheckBoxSelected(ccAnalyzerActivated));
		ccAnalyzerThreadPeriod.setInitialValue("15");
		// The validator gets the same label the field shows and a bound of 1; the starting value
		// "15" passes through it like any typed value.
		ccAnalyzerThreadPeriod.setOptionValidator(new IntIntervalOptionValidator(DebugMessages.LabelS3CCThreadPeriod, 1, true));

		Group grp = new LabelGroup(
				DebugMessages.GroupCodeCoverage,
				new PageContent[]{
						ccAnalyzerActivated,
						ccAnalyzerThreadPeriod,
				},
				1
		);

		// Each of the three XHTML descriptions comes from DebugMessages, so their text is changed
		// in the message bundle and not here.
		grp.setDescription(new XHTMLDescription(DebugMessages.DocumentDescriptionS3ToolsCodeCoverage));
		ccAnalyzerActivated.setDescription(new XHTMLDescription(DebugMessages.DocumentDescriptionS3ToolsCodeCoverageActivate));
		ccAnalyzerThreadPeriod.setDescription(new XHTMLDescription(DebugMessages.DocumentDescriptionS3ToolsCodeCoveragePeriod));
		return grp;
	}
}
