/*
 * Drives the library pages through the test workbench. Each test opens a platform holding the
 * pages under test, reads report lines, written properties and error messages, changes options
 * with set, and disposes the workbench at the end. Error messages have the form "id: text", so a
 * test can compare them whole or by id. The LUN test also presses SWT buttons and answers a dialog
 * through a runnable queued on the display.
 */
package com.fenreren.microej.workbench.ext;

import static com.fenreren.microej.workbench.ext.TestPlatform.assertLine;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenreren.microej.workbench.ext.pages.lib.BONPage;
import com.fenreren.microej.workbench.ext.pages.lib.EDCPage;
import com.fenreren.microej.workbench.ext.pages.lib.ESRMessages;
import com.fenreren.microej.workbench.ext.pages.lib.JSREMessages;
import com.fenreren.microej.workbench.ext.pages.lib.JavaxUSBPage;
import com.fenreren.microej.workbench.ext.pages.lib.PAPPage;
import com.fenreren.microej.workbench.ext.pages.lib.SNIPage;
import com.fenreren.microej.workbench.ext.pages.lib.bon.PersistencePage;
import com.fenreren.microej.workbench.ext.pages.lib.pap.FileLUNPage;
import com.fenreren.microej.workbench.ext.pages.lib.pap.LUNPage;
import com.fenreren.microej.workbench.ext.validator.ValidatorMessages;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.Workbench;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * The library pages.
 */
class LibraryPagesTest {

	/**
	 * An SNI page for version 1.2 with only Java-to-C calls on and the native file option created,
	 * which gives the ej.sni.native.file field that the second test checks.
	 */
	static class Sni extends SNIPage {
		Sni() {
			super("1.2");
		}

		@Override
		protected boolean javaToC() {
			return true;
		}

		@Override
		protected boolean CToJava() {
			return false;
		}

		@Override
		protected boolean CStructAccressFromJava() {
			return false;
		}

		@Override
		protected boolean launchJVMFromC() {
			return false;
		}

		@Override
		protected boolean isDynamicSoar() {
			return false;
		}

		@Override
		protected boolean createNativeFileOption() {
			return true;
		}
	}

	/**
	 * Opens EDC, BON and PAP on the simulator kind. The PAP version box writes false as it is, but
	 * writes true as the version given to the constructor, 2.0.
	 */
	@Test
	void edcBonAndPap() {
		Workbench workbench = TestPlatform.open("S3", p -> {
			p.add(new EDCPage());
			p.add(new BONPage());
			p.add(new PAPPage("2.0"));
		});
		assertLine(workbench, "page " + ESRMessages.CategoryBON + " [shown]");
		assertLine(workbench, "group " + ESRMessages.LabelBonProperties);
		Map<String, String> properties = workbench.properties();
		assertEquals("true", properties.get("cldc.encoding.utf8.included"));
		assertEquals("false", properties.get("com.microej.library.edc.securitymanager.enabled"));
		assertEquals("www.microej.com", properties.get("ej.pap.vendor.url"));
		assertEquals("MicroEJ", properties.get("ej.pap.vendor"));
		assertEquals("2.0", properties.get("ej.pap.version"));
		workbench.set("ej.pap.version", "false");
		assertEquals("false", workbench.properties().get("ej.pap.version"));
		workbench.set("ej.pap.version", "true");
		assertEquals("2.0", workbench.properties().get("ej.pap.version"));
		workbench.dispose();
	}

	/**
	 * The file fields stay disabled and unchecked until the natives box is on. The native type
	 * combo then decides which of the native and source file fields is enabled.
	 */
	@Test
	void sniFilesFollowTheNativesBoxAndTheCombo() {
		Workbench workbench = TestPlatform.open("VMDefault", p -> p.add(new Sni()));
		assertLine(workbench, "ej.sni.stackgroup.file= [disabled]");
		assertLine(workbench, "ej.sni.native.file= [disabled]");
		assertEquals(List.of(), workbench.errors());

		workbench.set("ej.sni.use.natives", "true");
		assertLine(workbench, "ej.sni.native.type=lib");
		assertLine(workbench, "ej.sni.source.file= [disabled]");
		// Checking the box enables three empty file fields at once, and each is listed as an error
		// in this order.
		assertEquals(List.of("ej.sni.stackgroup.file", "ej.sni.link.file", "ej.sni.native.file"), ids(workbench.errors()));

		String folder = System.getProperty("java.io.tmpdir");
		// A folder where a file is wanted stays an error, and the first message names that field
		// by its stack group label.
		workbench.set("ej.sni.stackgroup.file", folder);
		workbench.set("ej.sni.link.file", new File(folder, "missing.lscf").getPath());
		workbench.set("ej.sni.native.type", ESRMessages.LabelSNIScriptFile);
		assertLine(workbench, "ej.sni.native.file= [disabled]");
		// With the same path out.a, the backend file is listed and the final file is not. A final
		// file in a missing folder is listed.
		workbench.set("ej.sni.final.file", new File(folder, "out.a").getPath());
		workbench.set("ej.sni.backend.file", new File(folder, "out.a").getPath());
		List<String> errors = workbench.errors();
		assertEquals(List.of("ej.sni.stackgroup.file", "ej.sni.link.file", "ej.sni.source.file", "ej.sni.backend.file"), ids(errors));
		assertTrue(errors.get(0).contains(ESRMessages.LabelSNIStackGroupFile), errors.toString());

		workbench.set("ej.sni.final.file", new File(folder, "missing/out.a").getPath());
		assertTrue(ids(workbench.errors()).contains("ej.sni.final.file"));
		workbench.dispose();
	}

	/**
	 * Keeps each message's text before its first colon, which is the option id: "ej.sni.link.file:
	 * text" gives "ej.sni.link.file". A message with no colon makes indexOf return -1 and
	 * substring throw.
	 */
	private static List<String> ids(List<String> errors) {
		return errors.stream().map(e -> e.substring(0, e.indexOf(':'))).toList();
	}

	@Test
	void lunFilesAndSizes() throws Exception {
		Workbench workbench = TestPlatform.open("S3", p -> {
			p.add(new PAPPage("2.0"));
			p.add(new LUNPage(new String[] { "boot", "data" }));
			p.add(new FileLUNPage());
		});
		workbench.set("ej.pap.lun.file.path.1", "/no/such/file.bin");
		// The path of LUN 1, named data, is not checked while its use box is off. Checking that
		// box reports the missing file under the data label.
		assertEquals(List.of(), workbench.errors());
		workbench.set("ej.pap.lun.file.use.1", "true");
		assertEquals(List.of("ej.pap.lun.file.path.1: " + NLS.bind(ValidatorMessages.ErrorPathMissing,
				NLS.bind(ESRMessages.LabelLUNsMemFileValidator, "data"), "/no/such/file.bin")), workbench.errors());

		// Semicolon-separated sizes are written back with each LUN numbered from 0 and its size
		// given in bytes.
		workbench.set("ej.pap.lun.size", "512;1024");
		assertEquals("LUN 0: 512 bytes;LUN 1: 1024 bytes", workbench.properties().get("ej.pap.lun.size"));

		// the add button's dialog refuses a non-number and adds a number
		Display display = Display.getDefault();
		// Holds the OK button's state after typing big and after typing 2048; the assertions read
		// both once add returns.
		boolean[] okEnabled = new boolean[2];
		// Queued before add is pressed, so it runs from the event loop the dialog spins while
		// notifyListeners on add is still blocked. It finds the dialog, types into it, reads OK
		// and presses it.
		display.asyncExec(() -> {
			Shell dialog = find(display.getShells(), "Add new LUN");
			Text input = (Text) first(dialog, Text.class, null);
			Button ok = (Button) first(dialog, Button.class, "OK");
			input.setText("big");
			okEnabled[0] = ok.isEnabled();
			input.setText("2048");
			okEnabled[1] = ok.isEnabled();
			ok.notifyListeners(SWT.Selection, new Event());
		});
		// The workbench's shell is found by its empty title, and its add button by the button's
		// text.
		Button add = (Button) first(find(display.getShells(), ""), Button.class, "Add new LUN");
		add.notifyListeners(SWT.Selection, new Event());
		assertFalse(okEnabled[0]);
		assertTrue(okEnabled[1]);
		assertEquals("LUN 0: 512 bytes;LUN 1: 1024 bytes;LUN 2: 2048 bytes", workbench.properties().get("ej.pap.lun.size"));
		workbench.dispose();
	}

	/**
	 * Returns the first shell whose title equals the given one exactly, and fails the test when
	 * none does.
	 */
	private static Shell find(Shell[] shells, String title) {
		for (Shell shell : shells) {
			if (shell.getText().equals(title)) {
				return shell;
			}
		}
		throw new AssertionError("no shell " + title);
	}

	/**
	 * Searches depth first, going into a child before its later siblings, and returns null when
	 * nothing matches. With text null, any control of the type matches. Otherwise only a Button
	 * whose text equals it can match, since other controls are compared against null.
	 */
	private static Control first(Composite parent, Class<?> type, String text) {
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child) && (text == null || text.equals(child instanceof Button ? ((Button) child).getText() : null))) {
				return child;
			}
			if (child instanceof Composite) {
				Control found = first((Composite) child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * With the header board., the embedded-side properties are written prefixed and the simulator
	 * root is not. The period error goes once topology is unchecked, which leaves only the pending
	 * request error.
	 */
	@Test
	void javaxUsbWithAPropertyHeaderAndASuperPage() {
		Workbench workbench = new Workbench(new TestPlatform("board.", p -> p.add(new JavaxUSBPage(new PersistencePage(null)))), "VMDefault",
				CoreConstants.SCRIPT_DEFAULT);
		assertLine(workbench, "page " + JSREMessages.CategoryJavaxUsb + " [shown]");
		Map<String, String> properties = workbench.properties();
		assertEquals("/dev/bus/usb", properties.get("board.javax.usb.fs.root.emb"));
		assertEquals("/dev/bus/usb", properties.get("javax.usb.fs.root.sim"));
		assertEquals("/dev/ttyUSB", properties.get("board.javax.usb.serial.tty.path.emb"));
		workbench.set("javax.usb.topology.period", "-5");
		assertEquals(1, workbench.errors().size());
		workbench.set("javax.usb.topology", "false");
		assertLine(workbench, "javax.usb.topology.period=-5 [disabled]");
		workbench.set("javax.usb.maxPendingRequest", "-1");
		List<String> errors = workbench.errors();
		assertEquals(1, errors.size());
		assertTrue(errors.get(0).startsWith("javax.usb.maxPendingRequest: ") && errors.get(0).contains(JSREMessages.maxPendingRequest), errors.toString());
		workbench.dispose();
	}

	@Test
	void persistenceBlocksWithinTheMaximum() {
		Workbench workbench = TestPlatform.open("VMDefault", p -> p.add(new PersistencePage(null) {
			@Override
			public Group buildPersistenceGroup() {
				return buildPersistenceGroup(8192, 512, 3, 2, 4);
			}
		}));
		assertLine(workbench, "page " + ESRMessages.CategoryPersistence + " [shown]");
		// Setting the sectors to 1024 writes 2 sectors with a sector size of 512, and four blocks
		// fit. Nine blocks are refused, with 8192 as the limit.
		workbench.set("ej.bon.immutable.sectors", "1024");
		workbench.set("ej.bon.immutable.blocks", "4");
		assertLine(workbench, "4096");
		Map<String, String> properties = workbench.properties();
		assertEquals("2", properties.get("ej.bon.immutable.sectors"));
		assertEquals("512", properties.get("ej.bon.immutable.sector.size"));
		assertEquals(List.of(), workbench.errors());
		workbench.set("ej.bon.immutable.sectors", "3");
		assertLine(workbench, "2048");
		workbench.set("ej.bon.immutable.blocks", "9");
		assertEquals(List.of("ej.bon.immutable.blocks: " + NLS.bind(ESRMessages.ErrorImmutableBlocks, ESRMessages.LabelImmutableBlocksFreeMemory, "8192")),
				workbench.errors());
		workbench.dispose();
	}
}
