/*
 * Builds the LUNs category of the PAP page, which lets the user edit a list of LUN sizes and
 * optionally pick a folder for the LUN memories. The size list is stored under
 * PROPERTY_PAP_LUN_SIZES. Its add and change buttons accept only text that Integer.parseInt can
 * read. A listener rewrites every entry as "LUN i: size bytes" whenever the list changes. The
 * change button strips that decoration again before editing, so the value in its dialog is always
 * the bare number. The folder browser is enabled only while its checkbox is ticked, and that
 * checkbox only under the onS3 condition.
 */
package com.fenreren.microej.workbench.ext.pages.lib.pap;

import com.fenreren.microej.workbench.ext.CommonMessages;
import com.fenreren.microej.workbench.ext.Page2;
import com.fenreren.microej.workbench.ext.pages.lib.ESRConstants;
import com.fenreren.microej.workbench.ext.pages.lib.ESRMessages;
import com.fenreren.microej.workbench.ext.pages.lib.PAPPage;
import com.fenreren.microej.workbench.ext.validator.FileOptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.BrowseOption;
import com.fenreren.microej.workbench.std.launch.ext.ButtonInputText;
import com.fenreren.microej.workbench.std.launch.ext.ButtonRemove;
import com.fenreren.microej.workbench.std.launch.ext.ButtonUpDown;
import com.fenreren.microej.workbench.std.launch.ext.CheckBoxOption;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.ListButton;
import com.fenreren.microej.workbench.std.launch.ext.ListOption;
import com.fenreren.microej.workbench.std.launch.ext.OptionChangedListener;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.StringLabel;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;
import com.fenreren.microej.workbench.std.launch.ext.expr.CheckBoxSelected;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

public class FileLUNPage extends Page2 implements ESRConstants {

	/**
	 * Matches a labelled entry of the size list, "LUN n: size bytes", with the size as group 1.
	 */
	private static final String LUN_LABEL = "LUN \\d*: (-?\\d*) bytes";

	public FileLUNPage() {
		super(PAPPage.class);
	}
	
	@Override
	protected Group getCategoryPageGroup() {
		
		// Following the JFace rule, null means the text is accepted, for example "-5", and any
		// message means it is rejected. "abc" and out-of-int-range text such as "99999999999" are
		// rejected.
		IInputValidator numberValidator= new IInputValidator() {
			public String isValid(String str) {
				try {
					Integer.parseInt(str);
					return null;
				} catch (NumberFormatException e) {
				}
				return "Please enter a number";
			}
		};

		ListOption sizes= new ListOption(
			new StringLabel("LUNs size"),
			PROPERTY_PAP_LUN_SIZES,
			new ListButton[] {
				new ButtonInputText(1,
						"Add new LUN", "LUN size (bytes)", numberValidator),
				new ButtonInputText(2,
						"Change LUN size", "LUN size (bytes)", numberValidator) {
					@Override
					protected String openDialog(Shell parent, String value) {
						// strip the "LUN n: ... bytes" decoration to edit the raw size
						return super.openDialog(parent, value.replaceFirst(LUN_LABEL, "$1"));
					}
				},
				new ButtonUpDown(true),
				new ButtonUpDown(false),
				new ButtonRemove()
			},
			0,
			";");
		
		// Keeps the list widget at least five lines tall even when few LUNs are defined.
		sizes.minNbLines= 5;
		
		// Keeps entry labels matching their current positions after adds, moves and removals.
		class ListOptionChangedListener implements OptionChangedListener {
			
			private ListOption sizes;

			public ListOptionChangedListener(ListOption sizes) {
				this.sizes= sizes;
			}

			public void changed() {
				final List list = sizes.listWidget;
				int[] sel= list.getSelectionIndices();
				String[] items= list.getItems();
				int i= items.length;
				// Walks the list from last to first, relabelling each entry with its current
				// index.
				while (--i >= 0) {
					// A bare number comes straight from the add dialog, while an entry that fails
					// to parse is already labelled and is reduced to its size first. For example,
					// "LUN 2: 4096 bytes" moved to the top becomes "4096" and then "LUN 0: 4096
					// bytes".
					try {
						Integer.parseInt(items[i]);
					} catch (NumberFormatException e) {
						items[i]= items[i].replaceFirst(LUN_LABEL, "$1");
					}
					items[i]= "LUN " + i + ": " + items[i] + " bytes";
				}
				list.setItems(items);
				// Puts back the selection taken before setItems replaced all entries, so up/down
				// moves keep the moved entry selected.
				list.setSelection(sel);				
			}
			
		}
		
		sizes.addOptionChangedListener(new ListOptionChangedListener(sizes));
		
		CheckBoxOption box= new CheckBoxOption(
			new StringLabel(ESRMessages.LabelLUNsMemChooseDir),
			PROPERTY_PAP_LUN_FILE_USE);
		box.setInitialValue(false);
		box.setDescription(
			new XHTMLDescription(
				ESRMessages.DocumentDescriptionESRPAPLUNsMemoryFolderLUN)
			);
		box.setEnableCondition(onS3);
		BrowseOption browse= new BrowseOption(
				new StringLabel(""),
				PROPERTY_PAP_LUN_FILE_PATH,
				CommonMessages.LabelBrowse, ESRMessages.LabelLUNsMemFileBrowse, null);
		browse.setInitialValue("");
		browse.setOptionValidator(new FileOptionValidator(ESRMessages.LabelLUNsMemFolderValidator,
				false, true, true, true));
		// The folder path can be edited only while the checkbox above is ticked.
		browse.setEnableCondition(new CheckBoxSelected(box));

		PageContent contents[]= new PageContent[] { sizes, box, browse};
		
		Group grp= new LabelGroup(ESRMessages.GroupLUNsMemories, contents, 1);
		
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
