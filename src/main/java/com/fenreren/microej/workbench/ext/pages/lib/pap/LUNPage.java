/*
 * Builds the LUNs category of the PAP page from a list of LUN names, with one checkbox and one
 * file browser per LUN. The page is visible only under the onS3 condition. Each pair's property
 * keys combine the shared constants with the LUN's index. The file browser of each pair is enabled
 * only while its own checkbox is ticked.
 */
package com.fenreren.microej.workbench.ext.pages.lib.pap;

import com.fenreren.microej.workbench.ext.CommonMessages;
import com.fenreren.microej.workbench.ext.Page2;
import com.fenreren.microej.workbench.ext.pages.lib.ESRConstants;
import com.fenreren.microej.workbench.ext.pages.lib.ESRMessages;
import com.fenreren.microej.workbench.ext.pages.lib.PAPPage;
import com.fenreren.microej.workbench.ext.validator.FileOptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.BrowseOption;
import com.fenreren.microej.workbench.std.launch.ext.CheckBoxOption;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.StringLabel;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;
import com.fenreren.microej.workbench.std.launch.ext.expr.CheckBoxSelected;
import com.fenreren.microej.workbench.std.launch.ext.expr.Expression;

import org.eclipse.osgi.util.NLS;

public class LUNPage extends Page2 implements ESRConstants {

	/**
	 * LUNs to be exposed
	 */
	public final String[] luns;
	
	/**
	 * The array is stored as given. A null array fails later, when the group is built and its
	 * length is read.
	 */
	public LUNPage(String[] luns) {
		super(PAPPage.class);
		this.luns= luns;
	}
	
	@Override
	protected Expression getCategoryPageVisibilityExpression() {
		return onS3;
	}
	
	@Override
	protected Group getCategoryPageGroup() {
		
		final int length= luns.length;
		// Holds two entries per LUN, so an empty array yields an empty group.
		PageContent contents[]= new PageContent[length * 2];
		
		int i= -1;
		while (++i < length) {
			CheckBoxOption box= new CheckBoxOption(
				new StringLabel(NLS.bind(ESRMessages.LabelLUNsMemChooseFile, new Object[] {luns[i]})),
				PROPERTY_PAP_LUN_FILE_USE + i);
			box.setInitialValue(false);
			box.setDescription(
				new XHTMLDescription(
					ESRMessages.DocumentDescriptionESRPAPLUNsMemoryFileLUN)
				);
			BrowseOption browse= new BrowseOption(
					new StringLabel(""),
					PROPERTY_PAP_LUN_FILE_PATH + i,
					CommonMessages.LabelBrowse,
					NLS.bind(ESRMessages.LabelLUNsMemFileBrowse, new Object[] {luns[i]}),
					new String[] {"*.bin", "*.*"});
			browse.setInitialValue("");
			browse.setOptionValidator(new FileOptionValidator(
					NLS.bind(ESRMessages.LabelLUNsMemFileValidator, new Object[] {luns[i]}),
					true, false, true, true));
			browse.setEnableCondition(new CheckBoxSelected(box));
			// For LUN i the checkbox goes at 2i and its browser at 2i+1. For example, names {"A",
			// "B"} give box A, browse A, box B, browse B, shown in one column.
			contents[i * 2] = box;
			contents[i * 2 + 1] = browse;
		}
		
		Group grp= new LabelGroup(ESRMessages.GroupLUNsMemoriesFiles, contents, 1);
		
		grp.setDescription(
			new XHTMLDescription(ESRMessages.DocumentDescriptionESRPAPLUNsMemoryFileGroup)
			);
		
		return grp;
	}

	@Override
	protected String getCategoryPageName() {
		return ESRMessages.CategoryLUNS;
	}

}
