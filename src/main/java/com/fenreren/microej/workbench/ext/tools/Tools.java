package com.fenreren.microej.workbench.ext.tools;

import com.fenreren.microej.workbench.std.launch.ext.CheckBoxOption;
import com.fenreren.microej.workbench.std.launch.ext.HiddenOption;
import com.fenreren.microej.workbench.std.launch.ext.OptionChangedListener;

/**
 * Helpers shared by the pages: numbers and memory sizes typed in text fields, and options built
 * from others.
 */
public class Tools {

	private static final long KILO = 1024L;

	private static final long MEGA = KILO * KILO;

	/**
	 * Writes a size in megabytes ("1M") or kilobytes ("4K") when it is a whole number of them, else
	 * in bytes ("5000").
	 */
	public static String getHumanReadableMemorySize(long size) {
		// 0 is written as "0", not "0M". For example, 1048576 gives "1M", 4096 gives "4K" and 5000
		// gives "5000". Negative whole multiples also get a suffix, as in -2048 giving "-2K".
		if (size != 0 && size % MEGA == 0) {
			return (size / MEGA) + "M";
		}
		if (size != 0 && size % KILO == 0) {
			return (size / KILO) + "K";
		}
		return Long.toString(size);
	}

	/**
	 * Reads a size written as {@link #getHumanReadableMemorySize(long)} does, in bytes or with a K or
	 * M suffix (either case).
	 *
	 * @throws NumberFormatException when the text is not such a size
	 */
	public static long parseHumanReadableMemorySize(String size) {
		String text = size.trim();
		long unit = 1L;
		if (text.endsWith("K") || text.endsWith("k")) {
			unit = KILO;
		} else if (text.endsWith("M") || text.endsWith("m")) {
			unit = MEGA;
		}
		if (unit != 1L) {
			// Only one suffix character is removed, so "4KB" is rejected.
			text = text.substring(0, text.length() - 1);
		}
		return Long.parseLong(text) * unit;
	}

	public static int parseInt(String value) {
		return Integer.parseInt(value);
	}

	public static long parseLong(String value) {
		return Long.parseLong(value);
	}

	/**
	 * @throws NumberFormatException when the value is not a non-negative int
	 */
	public static int parseUInt(String value) {
		int result = Integer.parseInt(value);
		// Integer.parseInt accepts a leading minus sign, so the sign is checked here.
		if (result < 0) {
			throw new NumberFormatException("negative: " + value);
		}
		return result;
	}

	/**
	 * Builds a hidden option writing the value under the box's property, only while the box is
	 * ticked.
	 */
	public static HiddenOption buildCheckBoxExtendedOption(final CheckBoxOption checkBox, final String value) {
		// The empty label keeps the option unseen. It writes under the box's own property, and a
		// null value means nothing is written while the box is unticked.
		final HiddenOption option = new HiddenOption("", checkBox.id, checkBox.getSelection() ? value : null); //$NON-NLS-1$
		checkBox.addOptionChangedListener(new OptionChangedListener() {
			@Override
			public void changed() {
				// Keeps the written value in step with the box after it is built.
				option.outputValue = checkBox.getSelection() ? value : null;
			}
		});
		return option;
	}
}
