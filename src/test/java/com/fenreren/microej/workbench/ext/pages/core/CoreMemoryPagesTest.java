/*
 * Tests memory pages built on the earlier page API. Small subclasses either answer fixed values or
 * build their own groups, and each test opens them in the test workbench, sets options and checks
 * report lines, written properties and error messages. The sizes checked are worked out from the
 * numbers these subclasses give.
 */
package com.fenreren.microej.workbench.ext.pages.core;

import static com.fenreren.microej.workbench.ext.TestPlatform.assertLine;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenreren.microej.workbench.ext.CoreConstants;
import com.fenreren.microej.workbench.ext.TestPlatform;
import com.fenreren.microej.workbench.ext.pages.emb.EmbMessages;
import com.fenreren.microej.workbench.ext.validator.ValidatorMessages;
import com.fenreren.microej.workbench.std.launch.ext.CategoryPage;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.Workbench;

import java.util.List;

import org.eclipse.osgi.util.NLS;
import org.junit.jupiter.api.Test;

/**
 * The memory pages of the earlier page API.
 */
class CoreMemoryPagesTest {

	/**
	 * Answers with MemoryPage's defaults, but a Java stack of at least 512 bytes.
	 */
	static class Linux extends LinuxMemoryPage {
		Linux() {
			super(null);
		}

		/**
		 * Types 2 and 3 answer 0x55555555, which is 1431655765, the heap and immortal sizes
		 * checked below; 2863311530 in the report is twice that. Other types answer -1.
		 */
		@Override
		public long getMemoryValue(int type) {
			switch (type) {
			case 2:
			case 3:
				return 0x55555555L;
			case 5:
				return 1024L;
			case 8:
				return 5120L;
			case 9:
				return 0L;
			case 10:
				return 512L;
			}
			return -1L;
		}
	}

	/**
	 * Two parts in a bounded space, the second one checkable, with the threads and the heap sum.
	 */
	static class Bounded extends MemoryPage {
		Bounded() {
			super(null);
		}

		@Override
		public Group buildMemoryManagementGroup() {
			MemoryPart a = new InputMemoryPart("A", "a", 4096, 0, null);
			MemoryPart b = new InputMemoryPart("B", "b", 2048, 0, "b.use", null);
			ThreadManagementGroup threads = buildThreadsManagementGroup();
			threads.setOptionChangedListener(this);
			// The thread count gets this page's memory validator, which reports the zero threads
			// set in the last test.
			threads.nbThreads.setOptionValidator(threads.getMemoryOptionValidator(this));
			Group space = buildMemorySpaceManagementGroup("Space", 8192, new MemoryPart[] { a, b }, new Group[] { threads });
			// The heap sum property covers A and B, so it writes 4096 + 2048 = 6144, then 5120 +
			// 2048 = 7168 once A is set to 5K.
			return new Group(new PageContent[] { space, addTotalHeapSizeProperty(new MemoryPart[] { a, b }) }, 1);
		}
	}

	/**
	 * Uses basicBuildCategoryPage for its category page; the allocation test compares it with a
	 * plain AllocationPage.
	 */
	static class Allocation extends AllocationPage {
		Allocation() {
			super(null);
		}

		@Override
		protected CategoryPage buildCategoryPage() {
			return basicBuildCategoryPage();
		}
	}

	@Test
	void linuxMemoryManagement() {
		Workbench workbench = TestPlatform.open("VMDefault", p -> p.add(new Linux()));
		assertLine(workbench, "page " + EmbMessages.CategoryMemoryManagement + " [shown]");
		assertLine(workbench, "core.memory.javaheap.size.text=1431655765");
		assertLine(workbench, "core.memory.javaheap.size=1431655765");
		assertLine(workbench, "core.memory.immortal.size=1431655765");
		assertLine(workbench, "2863311530");
		assertLine(workbench, "core.memory.javastack.size.text=1K");
		assertLine(workbench, "core.memory.javastack.size=1024");
		assertEquals(List.of(), workbench.errors());
		// 1K is refused with 5K as the minimum, which equals the 5120 that type 8 answers.
		workbench.set("core.memory.javaheap.size.text", "1K");
		assertTrue(workbench.errors().contains("core.memory.javaheap.size.text: "
				+ NLS.bind(ValidatorMessages.ErrorSizeBelowMinimum, EmbMessages.LabelHeap, "5K")), workbench.errors().toString());
		workbench.set("core.memory.javaheap.size.text", "1M");
		assertEquals(List.of(), workbench.errors());
		assertEquals("1048576", workbench.properties().get("core.memory.javaheap.size"));
		// 1432704341 is the new heap of 1048576 plus the unchanged 1431655765.
		assertLine(workbench, "1432704341");
		// the hidden size option checks itself
		workbench.set("core.memory.javastack.size.text", "100");
		// 100 is under the 512 that type 10 answers. The error carries the hidden option's id, not
		// the text field's.
		assertEquals(List.of("core.memory.javastack.size: " + NLS.bind(ValidatorMessages.ErrorSizeBelowMinimum, EmbMessages.LabelThreadSize, "512")),
				workbench.errors());
		workbench.set("core.memory.javastack.size.text", "4K");
		assertEquals(List.of(), workbench.errors());
		workbench.dispose();
	}

	@Test
	void boundedSpaceFreeSizeAndError() {
		Workbench workbench = TestPlatform.open("VMDefault", p -> p.add(new Bounded()));
		// 2K matches 8192 less A's 4096 and B's 2048. With b.use unchecked, 4K matches 8192 less A
		// alone.
		assertLine(workbench, "2K");
		workbench.set("b.use", "false");
		assertLine(workbench, "4K");
		// 9K is 9216, more than the whole space of 8192, so A reports the full space error.
		workbench.set("a.text", "9K");
		assertEquals(List.of("a.text: " + NLS.bind(EmbMessages.ErrorFullSpaceReached, EmbMessages.LabelUserFreeSpace)), workbench.errors());
		workbench.dispose();
	}

	@Test
	void threadsNativeStackAndHeapSum() {
		Workbench workbench = TestPlatform.open("VMDefault", p -> p.add(new Bounded()));
		assertLine(workbench, "10K");
		assertEquals("6144", workbench.properties().get("core.memory.javaheapsum.size"));
		workbench.set("core.memory.threads", "3");
		assertLine(workbench, "3K");
		workbench.set("a.text", "5K");
		assertEquals("7168", workbench.properties().get("core.memory.javaheapsum.size"));
		assertEquals(List.of(), workbench.errors());
		workbench.set("core.memory.threads", "0");
		assertEquals(1, workbench.errors().size());
		assertTrue(workbench.errors().get(0).startsWith("core.memory.threads: "), workbench.errors().toString());
		workbench.dispose();
	}

	@Test
	void allocationPolicyOnTheVMOnly() {
		Workbench workbench = new Workbench(new TestPlatform("board.", p -> {
			p.add(new AllocationPage(null));
			p.add(new Allocation());
		}), "VMDefault", CoreConstants.SCRIPT_DEFAULT);
		String report = workbench.report();
		// Splitting on a newline followed by "page " gives one part, so no line after the first
		// starts with "page " unindented.
		assertEquals(1, report.split("\npage ", -1).length, report);
		assertLine(workbench, "page " + CoreMessages.CategoryAllocationPolicy + " [shown]");
		// With the header board., the policy file property is written prefixed and empty. On S3
		// the page is hidden and the property is not written.
		assertEquals("", workbench.properties().get("board.core.allocation.policy.file"));
		workbench.dispose();

		workbench = new Workbench(new TestPlatform("board.", p -> p.add(new Allocation())), "S3", CoreConstants.SCRIPT_DEFAULT);
		assertLine(workbench, "page " + CoreMessages.CategoryAllocationPolicy + " [hidden]");
		assertFalse(workbench.properties().containsKey("board.core.allocation.policy.file"));
		workbench.dispose();
	}
}
