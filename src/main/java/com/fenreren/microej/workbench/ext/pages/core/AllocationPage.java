/*
 * Builds a configuration page with one labelled group, which holds a browse option for an XML
 * allocation policy file. buildCategoryPage returns null. basicBuildCategoryPage assembles the
 * category page instead: it wraps the group with its description and enables it only under onVM,
 * the same expression that sets the page's visibility.
 */
package com.fenreren.microej.workbench.ext.pages.core;

import com.fenreren.microej.workbench.ext.Page;
import com.fenreren.microej.workbench.std.launch.ext.BrowseOption;
import com.fenreren.microej.workbench.std.launch.ext.CategoryPage;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.StringLabel;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;
import com.fenreren.microej.workbench.std.launch.ext.expr.Expression;

public class AllocationPage extends Page {

	public AllocationPage(Page superPage) {
		super(superPage);
	}

	@Override
	protected CategoryPage buildCategoryPage() {
		// No category page comes from this override; basicBuildCategoryPage is the method that
		// assembles one.
		return null;
	}

	public CategoryPage basicBuildCategoryPage() {
		Group allocationFileGroup = buildAllocationFileGroup();
		allocationFileGroup.setDescription(new XHTMLDescription(
				CoreMessages.DocumentDescriptionGroupAllocationPolicy));
		CategoryPage boardCategoryPage = new CategoryPage(
				CoreMessages.CategoryAllocationPolicy , allocationFileGroup);
		// Apply only on VM
		boardCategoryPage.setEnableCondition(onVM);
		return boardCategoryPage;
	}

	public Group buildAllocationFileGroup() {
		// The property key is the main page's header followed by PROP_ALLOCATION_POLICY_FILE, and
		// the browse dialog lists only files matching *.xml.
		BrowseOption browseOption = new BrowseOption(
				new StringLabel(CoreMessages.LabelAllocationFile), MainPage.getPropertyHeader() + PROP_ALLOCATION_POLICY_FILE ,
				CoreMessages.LabelBrowseAllocationFile,
				CoreMessages.LabelBrowseAllocationFileTitle, new String[]{"*.xml"});
		browseOption.setInitialValue("");
		browseOption.setDescription(new XHTMLDescription(
				CoreMessages.DocumentDescriptionAllocationPolicyBrowse));
		return new LabelGroup(CoreMessages.LabelAllocationFile, new PageContent[] {browseOption},
				1);
	}
	
	@Override
	protected Expression getCategoryPageVisibilityExpression() {
		return onVM;
	}

}
