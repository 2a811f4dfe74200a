package com.fenreren.microej.workbench.ext;

import com.fenreren.microej.workbench.std.launch.ext.Workbench;

import java.util.function.Consumer;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Assertions;

/**
 * A platform's root page for the tests: it adds the pages the test gives.
 */
public class TestPlatform extends MainPage {

	private final Consumer<MainPage> pages;

	/**
	 * Prefix of the written property names; empty unless given.
	 */
	private final String propertyHeader;

	public TestPlatform(Consumer<MainPage> pages) {
		this("", pages);
	}

	public TestPlatform(String propertyHeader, Consumer<MainPage> pages) {
		this.pages = pages;
		this.propertyHeader = propertyHeader;
	}

	@Override
	public void addPages() {
		// The pages are added when the workbench asks for them, not in the constructor.
		this.pages.accept(this);
	}

	@Override
	public String getPropertyHeader() {
		return this.propertyHeader;
	}

	/**
	 * Opens the platform's tab in the workbench stand-in.
	 */
	public static Workbench open(String vmKind, Consumer<MainPage> pages) {
		return new Workbench(new TestPlatform(pages), vmKind, SCRIPT_DEFAULT);
	}

	/**
	 * Asserts that the report has that line, leading spaces aside.
	 */
	public static void assertLine(Workbench workbench, String line) {
		String report = workbench.report();
		// Multiline mode ties ^ and $ to each report line, and quoting keeps dots and brackets
		// literal; only leading spaces are skipped.
		Assertions.assertTrue(Pattern.compile("(?m)^ *" + Pattern.quote(line) + "$").matcher(report).find(), line + " not in\n" + report);
	}
}
