/*
 * Adds a console page whose labelled group holds six log-level checkboxes and a log period field,
 * each stored under a "console.logs." key. getCategoryPageGroup builds that group and keeps it in
 * the logs field. finalizeCategoryPage then adds an enable condition to it that depends on the
 * board-compliant checkbox from S3Page. This makes getCategoryPageGroup a required first call. The
 * page's visibility combines onS3, onVMCSL and run.
 */
package com.fenreren.microej.workbench.ext.pages.debug;

import com.fenreren.microej.workbench.ext.Page2;
import com.fenreren.microej.workbench.ext.pages.S3Page;
import com.fenreren.microej.workbench.ext.validator.IntIntervalOptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.CategoryPage;
import com.fenreren.microej.workbench.std.launch.ext.CheckBoxOption;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.StringLabel;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;
import com.fenreren.microej.workbench.std.launch.ext.expr.BinaryExpression;
import com.fenreren.microej.workbench.std.launch.ext.expr.CheckBoxSelected;
import com.fenreren.microej.workbench.std.launch.ext.expr.Expression;

/**
 * Custom option page extension for the console category of the S3 board.
 *
 */
public class ConsolePage extends Page2 {

	/**
	 * Holds the outer labelled group returned by buildLogsGroup, not the inner checkbox group that
	 * shares this name as a local there; it stays null until getCategoryPageGroup runs.
	 */
	public Group logs;
	
	public ConsolePage(){
		super(S3Page.class);
	}

	@Override
	protected Group getCategoryPageGroup() {
		// The assignment and the return happen together so that finalizeCategoryPage can reach the
		// group later without building it a second time.
		return logs = buildLogsGroup();
	}

	@Override
	protected String getCategoryPageName() {
		return DebugMessages.CategoryConsole;
	}

	protected Expression getCategoryPageVisibilityExpression() {
		// onS3 and onVMCSL are combined first, and the result is then combined with run; the outer
		// and inner operator codes differ, so swapping them changes when the page shows.
		return new BinaryExpression(3,
				new BinaryExpression(4, 
								onS3, 
								onVMCSL),
				run);
	}
	
	@Override
	protected void finalizeCategoryPage(CategoryPage page) {
	
		// enable the logs group only when the board is compliant
		CheckBoxOption boardCompliant = S3Page.getBoardCompliant();
		// When S3Page has no board-compliant checkbox, logs gets no enable condition here.
		if (boardCompliant != null) {
			
			// Uses the same operator code that joins onS3 with onVMCSL in the visibility
			// expression, applied here to onVMCSL and the ticked state of the board-compliant
			// checkbox.
			Expression boardCompliantExpression = new BinaryExpression(4, onVMCSL,
					new CheckBoxSelected(boardCompliant));

			logs.setEnableCondition(boardCompliantExpression);
		}
	}
	
	public Group buildLogsGroup(){
		CheckBoxOption logsLow = new CheckBoxOption(new StringLabel(DebugMessages.LabelLogsLow),      "console.logs.level.low");
		CheckBoxOption logsThread = new CheckBoxOption(new StringLabel(DebugMessages.LabelLogsThread),   "console.logs.level.thread");
		CheckBoxOption logsMonitoring = new CheckBoxOption(new StringLabel(DebugMessages.LabelLogsMonitoring),  "console.logs.level.monitoring");
		CheckBoxOption logsMemory = new CheckBoxOption(new StringLabel(DebugMessages.LabelLogsMemory),      "console.logs.level.memory");
		CheckBoxOption logsMonitors = new CheckBoxOption(new StringLabel(DebugMessages.LabelLogsMonitors),      "console.logs.level.monitors");
		CheckBoxOption logsSchedule = new CheckBoxOption(new StringLabel(DebugMessages.LabelLogsSchedule),  "console.logs.level.schedule");
		TextFieldOption logPeriod = new TextFieldOption(new StringLabel(DebugMessages.LabelLogsPeriod), "console.logs.period");

		logsLow.setInitialValue(false);
		logsThread.setInitialValue(false);
		logsMonitoring.setInitialValue(false);
		logsMemory.setInitialValue(false);
		logsMonitors.setInitialValue(false);
		logsSchedule.setInitialValue(false);
		// The period gets a validator with bounds 1 and 60, and the starting value "2" falls
		// between them.
		logPeriod.setOptionValidator(new IntIntervalOptionValidator(DebugMessages.LabelLogsPeriod, 1, 60));
		logPeriod.setInitialValue("2");
		
		logsLow.setDescription(new XHTMLDescription(DebugMessages.DocumentDescriptionLogsLow));
		logsThread.setDescription(new XHTMLDescription(DebugMessages.DocumentDescriptionLogsThread));
		logsMonitoring.setDescription(new XHTMLDescription(DebugMessages.DocumentDescriptionLogsMonitoring));
		logsMemory.setDescription(new XHTMLDescription(DebugMessages.DocumentDescriptionLogsMemory));
		logsMonitors.setDescription(new XHTMLDescription(DebugMessages.DocumentDescriptionLogsMonitors));
		logsSchedule.setDescription(new XHTMLDescription(DebugMessages.DocumentDescriptionLogsSchedule));
		logPeriod.setDescription(new XHTMLDescription(DebugMessages.DocumentDescriptionLogsPeriod));

		// Only monitoring and the period depend on onS3; the other five checkboxes carry no enable
		// condition of their own and follow only the group's.
		logsMonitoring.setEnableCondition(onS3);
		logPeriod.setEnableCondition(onS3);
		
		Group logs = new Group(
				new PageContent[]{
						logsLow,
						logsThread,
						logsMonitoring,
						logsMemory,
						logsSchedule,
						logsMonitors,
				},
				3
		);

		Group period = new Group(
				new PageContent[]{
						logPeriod,
				},
				1
		);
		
		// Both sub-groups are wrapped in one labelled group, so the heading and the description
		// set below cover the checkboxes and the period together.
		Group ret = new LabelGroup(DebugMessages.GroupLogs, new PageContent[]{
				logs,
				period
		},1);
		

		ret.setDescription(new XHTMLDescription(DebugMessages.DocumentDescriptionGroupLogs));
		
		return ret;
	}
}
