/*
 * Runs the workbench's main method and checks the report it prints. With no arguments, the report
 * shows the library and CLDC pages and their defaults; with arguments, it shows the given property
 * values both in the groups and in the properties list.
 */
package com.fenreren.microej.workbench.ext;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenreren.microej.workbench.ext.pages.lib.JSREMessages;
import com.fenreren.microej.workbench.std.launch.ext.Workbench;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/**
 * The workbench loads JPFExtension: Libraries, then CLDC with its output stream and runtime groups.
 */
class StartTest {

	/**
	 * Replaces System.out with a UTF-8 buffer and restores it in finally, even when main throws,
	 * then returns what was printed.
	 */
	private static String start(String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Workbench.main(args);
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	@Test
	void cldcPageOfTheExtension() throws Exception {
		String report = start();
		assertTrue(report.contains("page " + CommonMessages.CategoryLib + " [shown]\n  page " + JSREMessages.CategoryCLDC + " [shown]\n"), report);
		assertTrue(report.contains("      core.outputstream.disable.uart=false\n      core.outputstream.class= [disabled]\n"), report);
		assertTrue(report.contains("      cldc.encoding.utf8.included=false\n"), report);

		// The extension class, VM kind and script come first, then key=value pairs that override
		// defaults, so the output stream class is no longer shown disabled.
		report = start("com.fenreren.microej.workbench.std.ext.JPFExtension", "S3", "Build & Deploy",
				"core.outputstream.disable.uart=true", "core.outputstream.class=com.example.Out");
		assertTrue(report.contains("      core.outputstream.class=com.example.Out\n"), report);
		assertTrue(report.contains("properties:\n  core.outputstream.disable.uart=true\n  core.outputstream.class=com.example.Out\n"), report);
	}
}
