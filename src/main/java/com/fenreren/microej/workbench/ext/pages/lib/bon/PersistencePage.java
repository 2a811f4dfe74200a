/*
 * Describes a persistence category page laid out as an equation: a sector combo, a block count
 * field, the free memory and the maximum memory, joined by the signs *, + and =. buildCategoryPage
 * calls the no-argument buildPersistenceGroup, which returns null here, so no category is created.
 * The five-argument builder takes the memory limits as arguments and builds the group. That
 * builder shares the combo, the text field and the free-memory label between a validator, which
 * rejects totals above maxMemory, and a change listener, which rewrites the free-memory label.
 */
package com.fenreren.microej.workbench.ext.pages.lib.bon;

import com.fenreren.microej.workbench.ext.Page;
import com.fenreren.microej.workbench.ext.pages.lib.ESRMessages;
import com.fenreren.microej.workbench.ext.validator.IntOptionValidator;
import com.fenreren.microej.workbench.ext.widget.ComboOption;
import com.fenreren.microej.workbench.std.launch.ext.CategoryPage;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.HiddenOption;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.LabelOption;
import com.fenreren.microej.workbench.std.launch.ext.OptionChangedListener;
import com.fenreren.microej.workbench.std.launch.ext.OptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;
import com.fenreren.microej.workbench.std.launch.ext.expr.Expression;

import org.eclipse.osgi.util.NLS;

public class PersistencePage extends Page
	{
	
	/**
	 * Group for BON Persistence properties definition
	 */
	public Group persistence;
	
	/**
	 *
	 * @param superPage
	 */
	public PersistencePage(Page superPage)
		{
		super(superPage);
		}
	
	@Override
	protected CategoryPage buildCategoryPage()
		{
		persistence = buildPersistenceGroup();
		// A null group means this page contributes no category page at all.
		if (persistence != null) {
			return new CategoryPage(ESRMessages.CategoryPersistence, persistence);
			}
		return null;
		}

	@Override
	protected Expression getCategoryPageVisibilityExpression()
		{
		return null;
		}

	/**
	 * Builds the Persistence group definition
	 * @return Persistence group if persistence for this platform is available, otherwise null
	 */
	public Group buildPersistenceGroup()
		{
		// Returning null yields no category page; an override can return the result of the
		// five-argument builder instead.
		return null;
		}

	/**
	 * Builds the Persistence group definition
	 * @param maxMemory maximal amount of memory available for the blocks
	 * @param sectorSize persistent minimal block length
	 * @param maxSectors maximal number of defined sectors
	 * @param defaultNbSectors default number of defined sectors
	 * @param defaultNbBlocks default number of defined blocks
	 * @return Persistence group
	 */
	public Group buildPersistenceGroup(int maxMemory, int sectorSize, int maxSectors, int defaultNbSectors, int defaultNbBlocks) {
		String propertyHeader = MainPage.getPropertyHeader();
		// This value seeds the free memory label before any listener runs.
		final int defaultMemUsed = defaultNbSectors * sectorSize * defaultNbBlocks;
		final String[] sectorsLabels = new String[maxSectors];
		final String[] sectorsItems = new String[maxSectors];
		int size = sectorSize;
		// Runs i from 0 to maxSectors-1, and entry i holds the size (i+1)*sectorSize and the count
		// i+1. For example, sectorSize 256 and maxSectors 3 give 256, 512, 768 and 1, 2, 3;
		// maxSectors 0 leaves both arrays empty.
		for (int i = -1; ++i < maxSectors;) {
			sectorsLabels[i] = Integer.toString(size);
			sectorsItems[i] = Integer.toString(i+1);
			size += sectorSize;
		}

		// Carries the fixed sector size as a hidden property value next to the visible widgets.
		final HiddenOption sectorSizeOpt = new HiddenOption("hidden", propertyHeader+PROPERTY_IMMUTABLE_BLOCK_SECTOR_SIZE, Integer.toString(sectorSize)); //$NON-NLS-1$
		LabelOption labelSectorsSign = new LabelOption(" "); //$NON-NLS-1$
		LabelOption labelBlocksSign = new LabelOption("*"); //$NON-NLS-1$
		LabelOption labelFreeMemorySign = new LabelOption("+"); //$NON-NLS-1$
		LabelOption labelMaxMemorySign = new LabelOption("="); //$NON-NLS-1$
		LabelOption labelSectors = new LabelOption(ESRMessages.LabelImmutableBlocksSectors);
		LabelOption labelBlocks = new LabelOption(ESRMessages.LabelImmutableBlocksNumber);
		LabelOption labelFreeMemory = new LabelOption(ESRMessages.LabelImmutableBlocksFreeMemory);
		LabelOption labelMaxMemory = new LabelOption(ESRMessages.LabelImmutableBlocksMaxMemory);
		final TextFieldOption blocks = new TextFieldOption(labelSectors, propertyHeader+PROPERTY_IMMUTABLE_BLOCK_BLOCKS);
		// For example, maxMemory 8192, sectorSize 256, two sectors and four blocks give 8192 -
		// 2048 = 6144.
		final LabelOption freeMemory = new LabelOption(Integer.toString(maxMemory - defaultMemUsed));
		final LabelOption maxMem = new LabelOption(Integer.toString(maxMemory));
		final ComboOption sectors = new ComboOption(labelBlocks, propertyHeader+PROPERTY_IMMUTABLE_BLOCKS_SECTORS, sectorsLabels, sectorsItems);
		blocks.setDescription(new XHTMLDescription(ESRMessages.DocumentDescriptionESRBONPersistenceBlocksNumber));
		blocks.setInitialValue(Integer.toString(defaultNbBlocks));
		sectors.setDescription(new XHTMLDescription(ESRMessages.DocumentDescriptionESRBONPersistenceBlocksSize));
		// Converts the 1-based default count to a combo index, so defaultNbSectors 2 selects the
		// second entry; the value must lie between 1 and maxSectors.
		sectors.setInitialValue(defaultNbSectors - 1);
		OptionValidator validator = new OptionValidator() {
			public String getErrorMessage(PageContent option) {
				// The integer format check runs first, so the parsing below happens only when that
				// check reported no error.
				String error = new IntOptionValidator(
						ESRMessages.LabelImmutableBlocksNumber).getErrorMessage(option);
				if (error != null) {
					return error;
				}
				int nbBlocks = Integer.parseInt(blocks.getSelection());
				int blockSize = Integer.parseInt(sectors.getSelection());
				// A product equal to maxMemory passes, and only a strictly larger one is rejected.
				if ((nbBlocks * blockSize) > maxMemory) {
					return NLS
							.bind(ESRMessages.ErrorImmutableBlocks,
									ESRMessages.LabelImmutableBlocksFreeMemory,
									Integer.toString(maxMemory));
				}
				return null;
			}
		};
		blocks.validator = validator;
		OptionChangedListener listener = new OptionChangedListener() {
			public void changed() {
				// Any parse failure, such as an empty or non-numeric field, is swallowed, and the
				// label keeps its last value.
				try {
					int nbBlocks = Integer.parseInt(blocks.getSelection());
					int sectorSize = Integer.parseInt(sectors.getSelection());
					// Goes negative when the product exceeds maxMemory, the same case the
					// validator rejects.
					int mem = maxMemory - (sectorSize * nbBlocks);
					freeMemory.labelWidget.setText(Integer.toString(mem));
				} catch (Exception e) {}
			}
		};
		// Registered on both inputs so that editing either one refreshes the free memory.
		blocks.addOptionChangedListener(listener);
		sectors.addOptionChangedListener(listener);
		// Items form triples of sign, caption and widget, followed by the hidden sector size.
		return new LabelGroup(ESRMessages.GroupImmutableBlocks,
				new PageContent[] { labelSectorsSign, labelSectors, sectors, labelBlocksSign, labelBlocks, blocks,
						labelFreeMemorySign, labelFreeMemory, freeMemory,
						labelMaxMemorySign, labelMaxMemory, maxMem, sectorSizeOpt },
				3);
	}
	
	}
