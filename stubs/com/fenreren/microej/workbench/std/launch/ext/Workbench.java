/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * its start loads an extension, renders its launch tab with SWT, applies id=value inputs as a user
 * would and prints the pages, the contents, the errors and the properties of the launch.
 */
package com.fenreren.microej.workbench.std.launch.ext;

import com.fenreren.microej.workbench.std.ext.JPFExtensionAPI;
import com.fenreren.microej.workbench.std.launch.ext.expr.ScriptConfiguration;
import com.fenreren.microej.workbench.std.launch.ext.expr.VMConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The launch tab of one extension, for one VM kind and one script.
 */
public class Workbench {

	/**
	 * VM kinds by their {@link VMConfiguration} number.
	 */
	public static final List<String> VM_KINDS = Arrays.asList("S3", "VMDefault", "VMMNT", "VMCSL", "VMDBG");

	private final Shell shell;

	private final CategoryPage root;

	public Workbench(JPFExtensionAPI extension, String vmKind, String script) {
		VMConfiguration.selected = VM_KINDS.indexOf(vmKind);
		if (VMConfiguration.selected < 0) {
			throw new IllegalArgumentException("VM kind " + vmKind + " is not one of " + VM_KINDS);
		}
		ScriptConfiguration.selected = script;
		this.root = extension.getExtensionTab().page;
		this.shell = new Shell(Display.getDefault());
		this.shell.setLayout(new GridLayout());
		render(this.root, this.shell);
		// the tab's first refresh, as when a launch is opened
		for (InputOption option : options(false)) {
			option.fireChanged();
		}
	}

	private static void render(CategoryPage page, Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		if (page.group != null) {
			page.group.render(composite);
		}
		for (CategoryPage subPage : page.subPages) {
			render(subPage, composite);
		}
	}

	/**
	 * Enters a value in the option of that id, as a user would.
	 */
	public void set(String id, String value) {
		List<InputOption> options = options(true);
		options.addAll(options(false));
		for (InputOption option : options) {
			if (id.equals(option.id)) {
				option.enterValue(value);
				return;
			}
		}
		throw new IllegalArgumentException("no option " + id);
	}

	/**
	 * @return the errors of the enabled options of the pages that show, as id: error. An option
	 *         with no validator that is itself one checks itself; a validator that throws gives
	 *         its exception as the error.
	 */
	public List<String> errors() {
		List<String> errors = new ArrayList<>();
		for (InputOption option : options(true)) {
			OptionValidator validator = option.validator;
			if (validator == null && option instanceof OptionValidator) {
				validator = (OptionValidator) option;
			}
			if (validator != null && option.isEnabled()) {
				String error;
				try {
					error = validator.getErrorMessage(option);
				} catch (RuntimeException e) {
					error = e.toString();
				}
				if (error != null) {
					errors.add(option.id + ": " + error);
				}
			}
		}
		return errors;
	}

	/**
	 * @return the properties the launch would be given: those of the options of the pages that show
	 */
	public Map<String, String> properties() {
		Map<String, String> properties = new LinkedHashMap<>();
		for (InputOption option : options(true)) {
			String value = option.getPropertyValue();
			if (option.id != null && value != null) {
				properties.put(option.id, value);
			}
		}
		return properties;
	}

	private List<InputOption> options(boolean shownOnly) {
		List<InputOption> options = new ArrayList<>();
		collect(this.root, shownOnly, options);
		return options;
	}

	private static void collect(CategoryPage page, boolean shownOnly, List<InputOption> options) {
		if (shownOnly && !page.isShown()) {
			return;
		}
		if (page.group != null) {
			collect(page.group, options);
		}
		for (CategoryPage subPage : page.subPages) {
			collect(subPage, shownOnly, options);
		}
	}

	private static void collect(PageContent content, List<InputOption> options) {
		if (content instanceof Group) {
			for (PageContent child : ((Group) content).contents) {
				collect(child, options);
			}
		} else {
			options.add((InputOption) content);
		}
	}

	/**
	 * @return each page with whether it shows, and its contents in order: labels as their text,
	 *         options as id=value
	 */
	public String report() {
		StringBuilder out = new StringBuilder();
		for (CategoryPage page : this.root.subPages) {
			report(page, "", true, out);
		}
		out.append("errors:\n");
		for (String error : errors()) {
			out.append("  ").append(error).append('\n');
		}
		out.append("properties:\n");
		for (Map.Entry<String, String> property : properties().entrySet()) {
			out.append("  ").append(property.getKey()).append('=').append(property.getValue()).append('\n');
		}
		return out.toString();
	}

	private static void report(CategoryPage page, String indent, boolean parentShown, StringBuilder out) {
		boolean shown = parentShown && page.isShown();
		out.append(indent).append("page ").append(page.name).append(shown ? " [shown]\n" : " [hidden]\n");
		if (page.group != null) {
			report(page.group, indent + "  ", out);
		}
		for (CategoryPage subPage : page.subPages) {
			report(subPage, indent + "  ", shown, out);
		}
	}

	private static void report(PageContent content, String indent, StringBuilder out) {
		if (content instanceof Group) {
			String inner = indent;
			if (content instanceof LabelGroup) {
				out.append(indent).append("group ").append(((LabelGroup) content).title)
						.append(content.isEnabled() ? "\n" : " [disabled]\n");
				inner = indent + "  ";
			}
			for (PageContent child : ((Group) content).contents) {
				report(child, inner, out);
			}
		} else if (content instanceof LabelOption) {
			out.append(indent).append(((LabelOption) content).getText()).append('\n');
		} else {
			InputOption option = (InputOption) content;
			out.append(indent).append(option.id).append('=').append(option.getPropertyValue())
					.append(option.isEnabled() ? "\n" : " [disabled]\n");
		}
	}

	public void dispose() {
		this.shell.dispose();
	}

	/**
	 * Arguments: the extension class (JPFExtension by default), the VM kind (S3 by default), the
	 * script name (Build &amp; Deploy by default), then id=value inputs.
	 */
	public static void main(String[] args) throws Exception {
		List<String> positional = new ArrayList<>();
		List<String> inputs = new ArrayList<>();
		for (String arg : args) {
			(arg.contains("=") ? inputs : positional).add(arg);
		}
		String extension = positional.size() > 0 ? positional.get(0) : "com.fenreren.microej.workbench.std.ext.JPFExtension";
		String vmKind = positional.size() > 1 ? positional.get(1) : "S3";
		String script = positional.size() > 2 ? positional.get(2) : "Build & Deploy";
		JPFExtensionAPI api = (JPFExtensionAPI) Class.forName(extension).getDeclaredConstructor().newInstance();
		Workbench workbench = new Workbench(api, vmKind, script);
		System.out.println("extension " + extension + ", VM " + vmKind + ", script " + script);
		for (String input : inputs) {
			int equals = input.indexOf('=');
			try {
				workbench.set(input.substring(0, equals), input.substring(equals + 1));
			} catch (RuntimeException e) {
				System.out.println("input " + input + " refused: " + e.getMessage());
			}
		}
		System.out.print(workbench.report());
		workbench.dispose();
	}
}
