/*
 * Adds an S3-only heap dumper page holding one checkbox, stored under the S3_HEAP_DUMP key and
 * unticked at the start. The checkbox sits in a plain one-item group, and that group is wrapped in
 * a labelled group with its own description. Each call to getCategoryPageGroup builds a new group.
 */
package com.fenreren.microej.workbench.ext.pages.debug;

import com.fenreren.microej.workbench.ext.Page2;
import com.fenreren.microej.workbench.ext.pages.S3Page;
import com.fenreren.microej.workbench.std.launch.ext.CheckBoxOption;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.StringLabel;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;
import com.fenreren.microej.workbench.std.launch.ext.expr.Expression;

/**
 * Custom option page extension for the heap dumper category of the S3 board.
 *
 */
public class HeapDumperPage extends Page2 {

	TextFieldOption port;
	
	
	public HeapDumperPage(){
		super(S3Page.class);
	}

	@Override
	protected Group getCategoryPageGroup() {
		return buildHeapAnalyserGroup();
	}

	@Override
	protected String getCategoryPageName() {
		return DebugMessages.CategoryHeapDumper;
	}

	@Override
	protected Expression getCategoryPageVisibilityExpression() {
		return onS3; 
	}
	
	public Group buildHeapAnalyserGroup(){
			
		// The checkbox starts unticked, so heap inspection is off by default.
		CheckBoxOption heapDumpCheckBox = new CheckBoxOption(new StringLabel(DebugMessages.LabelS3HeapDumpCheckBox), S3_HEAP_DUMP);
		heapDumpCheckBox.setInitialValue(false);
		heapDumpCheckBox.setDescription(new XHTMLDescription(DebugMessages.DocumentDescriptionS3HeapDump));
		
		// The plain group adds no heading, so only the outer LabelGroup shows a title and
		// description.
		Group heapDumpSubGroup = new Group(
				new PageContent[]{
						heapDumpCheckBox
				},
				1
		);
		
		LabelGroup heapDumpGroup = new LabelGroup(
												DebugMessages.GroupS3HeapDump,
												new PageContent[]{heapDumpSubGroup},
												1 
											);
		
		heapDumpGroup.setDescription(new XHTMLDescription(DebugMessages.DocumentDescriptionS3GroupHeapDump));
		return heapDumpGroup;
	}
}
