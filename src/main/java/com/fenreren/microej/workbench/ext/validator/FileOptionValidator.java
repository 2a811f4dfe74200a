package com.fenreren.microej.workbench.ext.validator;

import com.fenreren.microej.workbench.std.launch.ext.OptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;

import java.io.File;

import org.eclipse.osgi.util.NLS;

/**
 * Accepts a path field by the flags its page gives, in this order:
 * <ol>
 * <li>file: an existing path may be a file;</li>
 * <li>directory: an existing path may be a folder;</li>
 * <li>existence: the path is checked on the disk;</li>
 * <li>empty allowed: an empty field is accepted;</li>
 * <li>must exist (true when not given): a checked path must exist; when false, as for a file the
 * launch writes, the path may be missing but its folder must exist.</li>
 * </ol>
 */
public class FileOptionValidator implements OptionValidator {

	private final String label;

	private final boolean file;

	private final boolean directory;

	private final boolean checkExistence;

	private final boolean emptyAllowed;

	private final boolean mustExist;

	public FileOptionValidator(String label, boolean file, boolean directory, boolean checkExistence, boolean emptyAllowed) {
		this(label, file, directory, checkExistence, emptyAllowed, true);
	}

	public FileOptionValidator(String label, boolean file, boolean directory, boolean checkExistence, boolean emptyAllowed,
			boolean mustExist) {
		this.label = label;
		this.file = file;
		this.directory = directory;
		this.checkExistence = checkExistence;
		this.emptyAllowed = emptyAllowed;
		this.mustExist = mustExist;
	}

	@Override
	public String getErrorMessage(PageContent pageContent) {
		// The path is trimmed, so a field holding only spaces counts as empty.
		String path = ((TextFieldOption) pageContent).getSelection().trim();
		if (path.isEmpty()) {
			return this.emptyAllowed ? null : NLS.bind(ValidatorMessages.ErrorNoPath, this.label);
		}
		// Without an existence check, any non-empty text is accepted, whatever it names.
		if (!this.checkExistence) {
			return null;
		}
		File chosen = new File(path);
		if (!chosen.exists()) {
			// The parent of the absolute path is used, so a relative name is checked against the
			// working directory.
			File folder = chosen.getAbsoluteFile().getParentFile();
			// The folder is null for a root path, which is then reported as missing.
			if (this.mustExist || folder == null || !folder.isDirectory()) {
				// The error names the missing path when it must exist, and otherwise names its
				// folder.
				return NLS.bind(ValidatorMessages.ErrorPathMissing, this.label, this.mustExist ? path : String.valueOf(folder));
			}
			return null;
		}
		// A file where only folders are accepted is reported as "not a folder". The next check
		// reports the reverse.
		if (chosen.isFile() && !this.file) {
			return NLS.bind(ValidatorMessages.ErrorNotAFolder, this.label, path);
		}
		if (chosen.isDirectory() && !this.directory) {
			return NLS.bind(ValidatorMessages.ErrorNotAFile, this.label, path);
		}
		return null;
	}
}
