package com.fenreren.microej.workbench.ext.pages.emb;

import static com.fenreren.microej.workbench.ext.TestPlatform.assertLine;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenreren.microej.workbench.ext.CommonMessages;
import com.fenreren.microej.workbench.ext.TestPlatform;
import com.fenreren.microej.workbench.ext.pages.emb.jpf.notstandalone.DefaultMainMemPage;
import com.fenreren.microej.workbench.ext.pages.emb.memory.Chunk;
import com.fenreren.microej.workbench.ext.pages.emb.memory.MemoryMessages;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeMemory;
import com.fenreren.microej.workbench.ext.validator.ValidatorMessages;
import com.fenreren.microej.workbench.std.launch.ext.Workbench;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.eclipse.osgi.util.NLS;
import org.junit.jupiter.api.Test;

/**
 * The runtime memory pages.
 */
class RuntimeMemoryPageTest {

	/**
	 * A platform's own page: one RAM of 100000 bytes, shown, holding every group but the dynamic threads.
	 */
	static class Board extends MemPage {
		final RuntimeMemory ram = new RuntimeMemory("RAM", "RAM", 100000);

		/**
		 * Holds the first system memory, which the page does not show.
		 */
		final RuntimeMemory flash = new RuntimeMemory("Flash", "FLASH", 0);

		/**
		 * Shown, with no size and nothing in it.
		 */
		final RuntimeMemory rom = new RuntimeMemory("ROM", "ROM", 0);

		Board() {
			super(1);
		}

		@Override
		public long getMemoryValue(int kind, int field, int index) {
			switch (kind * 100 + field) {
			// Cases are kind × 100 + field.
			case 100: return 1; // heaps: one heap of 10000, immortal heap of 2000
			case 101: return 10000;
			case 103: return 2000;
			case 207: return 4000; // MicroUI: display buffer
			case 305: return 2; // ECOM: 2 sockets of stack 100 (+10) and internal 40 (+5)
			case 306: return 100;
			case 307: return 40;
			case 309: return 10;
			case 310: return 5;
			case 400: return 1000; // console: logs buffer, 10 classes of 8, system 300
			case 403: return 10;
			case 406: return 8;
			case 408: return 300;
			case 500: return 2; // system: 7000 in Flash, 3000 in RAM
			// Index 0 lands in the flash, which the page does not show, so only 3000 counts in the
			// RAM.
			case 501: return (index == 0) ? 7000 : 3000;
			case 600: return 512; // application statics
			case 700: return 4; // static threads: 4 stacks of 500 (+50 each)
			case 702: return 500;
			case 704: return 50;
			case 900: return 600; // network: TCP/IP buffers
			// Index 1 picks the RAM, since the memories of kind 10 start with the "not used"
			// entry.
			case 1000: return 3; // IceOS: 3 threads of 200, in RAM (entry 1 after "not used")
			case 1003: return 200;
			case 1006: return 1;
			case 105: case 106: case 208: case 308: case 402: case 405: case 407: case 601: case 701: case 901:
				return 0; // memory index: RAM
			}
			// Every other field answers -1.
			return -1;
		}

		@Override
		public RuntimeMemory[] getMemories(int kind, int field, int index) {
			if (kind == 0) {
				return new RuntimeMemory[] { ram, rom };
			}
			if (kind == 5 && index == 0) {
				return new RuntimeMemory[] { flash };
			}
			if (kind == 10) {
				return new RuntimeMemory[] { Chunk.getMemoryNotUsed(), ram };
			}
			// Every other kind and index may only use the RAM.
			return new RuntimeMemory[] { ram };
		}

		@Override
		protected boolean showRuntimeMemoriesGroup() {
			return true;
		}

		void assertUsed(long used) {
			assertEquals(Long.toString(used), ram.memoryUsed.getText());
			assertEquals(Long.toString(ram.size - used), ram.memoryFree.getText());
			// Integer percent, for example 24587 of 100000 shows "24 %"; above the size it shows
			// "-".
			assertEquals(used > ram.size ? "-" : (100 * used / ram.size) + " %", ram.memoryPercent.getText());
		}
	}

	/**
	 * Sizes in the RAM on the CSL VM: heaps, static thread stacks, application, console, MicroUI, IceOS,
	 * system memory in RAM, sockets (2 stacks and internal) and network.
	 */
	static final long CSL_USED = 12000 + 2200 + 512 + 1380 + 4000 + 600 + 3000 + (210 + 85) + 600;

	/**
	 * Set inside the page lambda so the test can read its memories.
	 */
	private Board board;

	@Test
	void defaultPageHasHeapsAndThreads() {
		Workbench w = TestPlatform.open("VMDefault", p -> p.add(new DefaultMainMemPage(1)));
		try {
			assertLine(w, "page " + CommonMessages.CategoryRuntime + " [shown]");
			assertLine(w, "page " + EmbMessages.CategoryMemoryManagement + " [shown]");
			assertLine(w, "group " + MemoryMessages.HeapLabelHeaps);
			assertLine(w, "group " + MemoryMessages.ThreadLabelThreads);
			Map<String, String> p = w.properties();
			assertEquals("65536", p.get("core.memory.javaheap.size"));
			assertEquals("4096", p.get("core.memory.immortal.size"));
			assertEquals("65536", p.get("core.memory.javaheapsum.size"));
			assertEquals("5", p.get("core.memory.threads.size"));
			assertEquals("15", p.get("core.memory.threads.pool.size"));
			assertEquals("512", p.get("core.memory.thread.block.size"));
			assertEquals("4", p.get("core.memory.thread.max.size"));
			assertEquals(List.of(), w.errors());

			w.set("core.memory.threads.pool.size", "3");
			// A pool of 3 is refused as too small.
			assertEquals(List.of("core.memory.threads.pool.size: " + MemoryMessages.ThreadErrorTooSmallPoolSize), w.errors());
			w.set("core.memory.threads.pool.size", "15");
			w.set("core.memory.threads.size", "0");
			assertEquals(1, w.errors().size());
			assertTrue(w.errors().get(0).startsWith("core.memory.threads.size: "), w.errors().toString());

			// an emptied field makes the pool check throw: that is listed, and the others are checked
			w.set("core.memory.threads.size", "5");
			w.set("core.memory.thread.max.size", "");
			List<String> errors = w.errors();
			assertTrue(errors.contains("core.memory.thread.max.size: " + NLS.bind(ValidatorMessages.ErrorNotAnInteger, MemoryMessages.ThreadLabelMaxStackSize)),
					errors.toString());
			assertTrue(errors.stream().anyMatch(e -> e.startsWith("core.memory.threads.pool.size: ")), errors.toString());
			assertLine(w, "core.memory.thread.max.size=");
		} finally {
			w.dispose();
		}
	}

	@Test
	void memoriesFileSetsTheHeap() throws Exception {
		// A memories.properties at the class path root sets the heap to 131072; deleted after
		// dispose so other tests see none.
		Path file = Paths.get(MemPage.class.getResource("/").toURI()).resolve("memories.properties");
		Files.writeString(file, "memory.1.1.value=131072\n");
		Workbench w = TestPlatform.open("VMDefault", p -> p.add(new DefaultMainMemPage(1)));
		try {
			assertEquals("131072", w.properties().get("core.memory.javaheap.size"));
			assertEquals("131072", w.properties().get("core.memory.javaheapsum.size"));
		} finally {
			w.dispose();
			Files.delete(file);
		}
	}

	@Test
	void boardMemoryFollowsEveryGroup() {
		Workbench w = TestPlatform.open("VMCSL", p -> p.add(board = new Board()));
		try {
			assertLine(w, "group " + EmbMessages.GroupRuntimeMemory);
			board.assertUsed(CSL_USED);
			// The ROM has size 0, so its percent shows "-".
			assertEquals("-", board.rom.memoryPercent.getText());
			assertEquals(List.of(), w.errors());

			// one thread: 1650 less of stacks, and one socket stack of 100 less
			w.set("core.memory.threads", "1");
			// 1650 is three stacks of 500 + 50.
			board.assertUsed(CSL_USED - 1650 - 100);
			// IceOS threads not used
			w.set("nb_native_threads.memory", "NOUSE");
			// 600 is the three IceOS threads of 200.
			board.assertUsed(CSL_USED - 1650 - 100 - 600);
			// past the size of the RAM
			w.set("core.memory.javaheap.size", "90000");
			// 90000 replaces the 10000 heap, 80000 more, which goes past the 100000 of the RAM.
			board.assertUsed(CSL_USED - 1650 - 100 - 600 + 80000);
			assertTrue(w.errors().contains("core.memory.javaheap.size: " + NLS.bind(MemoryMessages.MemoryErrorFull, "RAM")), w.report());
		} finally {
			w.dispose();
		}
	}

	@Test
	void consoleOnlyOnTheCSLVM() {
		Workbench w = TestPlatform.open("VMDefault", p -> p.add(board = new Board()));
		try {
			// The console's 1380 (1000 + 10 × 8 + 300) counts only on the CSL VM.
			board.assertUsed(CSL_USED - 1380);
		} finally {
			w.dispose();
		}
	}
}
