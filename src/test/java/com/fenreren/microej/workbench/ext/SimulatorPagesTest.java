/*
 * Checks the simulator page together with four debug pages. open builds the platform from a page
 * supplier, so a test can pass a subclass, and each test reads report lines, properties and errors
 * after setting options. The pages are hidden off the simulator, and enable boxes decide which
 * invalid values are reported. A forced board compliance comes either from an override or from an
 * s3.properties file.
 */
package com.fenreren.microej.workbench.ext;

import static com.fenreren.microej.workbench.ext.TestPlatform.assertLine;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenreren.microej.workbench.ext.pages.S3Page;
import com.fenreren.microej.workbench.ext.pages.debug.CCPage;
import com.fenreren.microej.workbench.ext.pages.debug.ConsolePage;
import com.fenreren.microej.workbench.ext.pages.debug.HeapDumperPage;
import com.fenreren.microej.workbench.ext.pages.debug.JDWPPage;
import com.fenreren.microej.workbench.ext.pages.sim.SimMessages;
import com.fenreren.microej.workbench.std.launch.ext.Workbench;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

/**
 * The simulator page and its debug pages.
 */
class SimulatorPagesTest {

	/**
	 * The supplier lets a test hand in an anonymous S3Page subclass, while the four debug pages
	 * are added together as one array.
	 */
	private static Workbench open(String vmKind, Supplier<S3Page> s3Page) {
		return TestPlatform.open(vmKind, p -> {
			p.add(s3Page.get());
			p.add(new Page2[] { new CCPage(), new ConsolePage(), new HeapDumperPage(), new JDWPPage() });
		});
	}

	@Test
	void pagesShowOnTheSimulatorOnly() {
		Workbench workbench = open("VMDefault", S3Page::new);
		// On VMDefault the simulator page is hidden and no property at all is written.
		assertLine(workbench, "page " + CommonMessages.CategoryS3 + " [hidden]");
		assertTrue(workbench.properties().isEmpty());
		workbench.dispose();

		workbench = open("S3", S3Page::new);
		assertLine(workbench, "page " + CommonMessages.CategoryS3 + " [shown]");
		assertEquals("12000", workbench.properties().get("debug.port"));
		assertEquals("false", workbench.properties().get("s3.inspect.heap"));
		assertEquals(List.of(), workbench.errors());
		workbench.dispose();
	}

	@Test
	void validatorsAndEnableConditions() {
		Workbench workbench = open("S3", S3Page::new);
		assertLine(workbench, "s3.hil.port=8001 [disabled]");
		// 80 raises no error while the port is disabled, and is reported once s3.hil.use.port
		// enables it; 8001 then clears the error.
		workbench.set("s3.hil.port", "80");
		assertEquals(List.of(), workbench.errors());
		workbench.set("s3.hil.use.port", "true");
		assertLine(workbench, "s3.hil.port=80");
		List<String> errors = workbench.errors();
		assertEquals(1, errors.size());
		assertTrue(errors.get(0).startsWith("s3.hil.port: ") && errors.get(0).contains(SimMessages.LabelS3HilConnectionPort), errors.toString());
		workbench.set("s3.hil.port", "8001");
		assertEquals(List.of(), workbench.errors());

		// the console logs follow the board compliant box on the simulator
		assertLine(workbench, "console.logs.period=2 [disabled]");
		// A period of 61 is only refused once the board compliant box is checked, and 60 is then
		// accepted.
		workbench.set("console.logs.period", "61");
		assertEquals(List.of(), workbench.errors());
		workbench.set("s3.board.compliant", "true");
		assertEquals(1, workbench.errors().size());
		assertTrue(workbench.errors().get(0).startsWith("console.logs.period: "));
		workbench.set("console.logs.period", "60");
		assertEquals(List.of(), workbench.errors());

		// A thread period of 0 is only reported after s3.cc.activated is checked.
		workbench.set("s3.cc.thread.period", "0");
		assertEquals(List.of(), workbench.errors());
		workbench.set("s3.cc.activated", "true");
		assertEquals(1, workbench.errors().size());
		assertTrue(workbench.errors().get(0).startsWith("s3.cc.thread.period: "));
		workbench.dispose();

		// The CSL VM kind shows the low console level, set to false.
		workbench = open("VMCSL", S3Page::new);
		assertLine(workbench, "console.logs.level.low=false");
		workbench.dispose();
	}

	@Test
	void forcedBoardCompliance() throws Exception {
		// With compliance forced on, the box is checked and disabled. A stored false against it
		// gives the force error under the s3.board.compliant.force id.
		Workbench workbench = open("S3", () -> new S3Page() {
			@Override
			protected boolean forceBoardCompliance() {
				return true;
			}
		});
		assertLine(workbench, "s3.board.compliant=true [disabled]");
		assertEquals(List.of(), workbench.errors());
		// a stored selection against the forced one is refused
		workbench.set("s3.board.compliant", "false");
		assertEquals(List.of("s3.board.compliant.force: " + SimMessages.LabelS3BoardCompliantForceAvailable), workbench.errors());
		workbench.dispose();

		// The file is written to the class path root that S3Page's class resolves, where the page
		// reads force=false. It is deleted in finally so other tests run without it.
		Path file = Paths.get(S3Page.class.getResource("/").toURI()).resolve("s3.properties");
		Files.writeString(file, "s3.board.compliant.force=false\n");
		try {
			workbench = open("S3", S3Page::new);
			assertLine(workbench, "s3.board.compliant=false [disabled]");
			workbench.set("s3.board.compliant", "true");
			assertEquals(List.of("s3.board.compliant.force: " + SimMessages.LabelS3BoardCompliantForceUnavailable), workbench.errors());
			workbench.dispose();
		} finally {
			Files.delete(file);
		}
	}
}
