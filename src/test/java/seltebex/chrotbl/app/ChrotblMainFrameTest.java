/*
 * Starts the application once through ChrotblMainFrame.main and checks the resulting window. The
 * checks cover the default book's papers and lookups, the tree labels, how expansion survives
 * reset, clicks on tree rows changing the shown paper, the zoom buttons, copying and refreshing in
 * the period table, and drag-and-drop reports. Every check runs inside onEdt, so Swing state is
 * read and changed on the event thread. All tests share one frame and book, so changes made by one
 * test, such as the added period, stay for tests that run after it. Mouse input is built by hand
 * and delivered synchronously with dispatchEvent.
 */
package seltebex.chrotbl.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import seltebex.chrotbl.book.ChronologicalBook;
import seltebex.swing.TinyTable;
import seltebex.swing.TinyTreeDnD;
import seltebex.swing.TinyTreeNode;

/**
 * The window as ChrotblMainFrame.main opens it.
 */
class ChrotblMainFrameTest {

    /**
     * Set by start. It stays null, and every test then fails, if main opened no ChrotblMainFrame.
     */
    static ChrotblMainFrame frame;

    @BeforeAll
    static void start() throws Throwable {
        // MouseEvent を先に初期化する。窓を開いた後に EDT で初期化すると X のスレッドとデッドロックする
        Class.forName(MouseEvent.class.getName());
        // invokeAndWait returns only after main has run on the event thread, so the frame already
        // exists when the frame list is searched.
        onEdt(() -> ChrotblMainFrame.main(new String[0]));
        // If more than one ChrotblMainFrame exists, the last one in the list is kept.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof ChrotblMainFrame) {
                frame = (ChrotblMainFrame) f;
            }
        }
    }

    @AfterAll
    static void close() throws Throwable {
        onEdt(() -> frame.dispose());
    }

    /**
     * invokeAndWait blocks until r finishes and wraps anything r throws. Rethrowing the cause lets
     * JUnit report the original AssertionError. It cannot be called from the event thread itself.
     */
    static void onEdt(Runnable r) throws Throwable {
        try {
            SwingUtilities.invokeAndWait(r);
        }
        catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** ラベルの行を押して離す(離す位置は別の行でもよい) */
    static void press(JTree tree, String label, int id) {
        // Targets a point 5 pixels in from the row's left edge at its vertical middle, with button
        // 1 held; id picks press, drag or release.
        Rectangle r = tree.getRowBounds(row(tree, label));
        tree.dispatchEvent(new MouseEvent(tree, id, System.currentTimeMillis(),
            InputEvent.BUTTON1_DOWN_MASK, r.x + 5, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
    }

    static int row(JTree tree, String label) {
        for (int i = 0; i < tree.getRowCount(); i++) {
            // Only visible rows are searched, and the first label starting with the text wins.
            // That lets lane labels ending in date ranges be matched by prefix.
            if (tree.getPathForRow(i).getLastPathComponent().toString().startsWith(label)) {
                return i;
            }
        }
        // A missing or collapsed label fails with the label as its message.
        throw new AssertionError(label);
    }

    static <T> T find(Container c, Class<T> type) {
        // Searches depth first in component order, testing each child before its descendants.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container && find((Container) child, type) != null) {
                // The nested search is run again to return the match it found.
                return find((Container) child, type);
            }
        }
        return null;
    }

    @Test
    void startOpensTheBookWithTreeAndTableInView() throws Throwable {
        onEdt(() -> {
            assertEquals(1024, frame.getWidth());
            assertEquals(768, frame.getHeight());
            ChronologicalBook book = frame._book;
            List<String> names = new ArrayList<>();
            for (int i = 0; i < book.getPaperSize(); i++) {
                names.add(book.getPaper(i).getName());
            }
            assertEquals(List.of("宇宙誕生と地質年代", "日本国", "画家", "国家", "江戸時代",
                                 "古代ローマ", "中国", "世界各国の時代区分"), names);
            // The controller works on the same book instance as the frame.
            assertSame(book, frame._controller._book);
            // Lanes are shared objects: looking one up by name gives the very lane placed fourth
            // on paper 7.
            assertSame(book.getLane("日本の時代区分"), book.getPaper(7).get(3));
            assertEquals("218年6月8日", book.getPoint("マクリヌスの没日").getDate().getCaption());
            // Heights over 100 check that the tree's container and the table got real room, not
            // just that they are showing.
            assertTrue(frame._tree.isShowing() && frame._tree.getParent().getHeight() > 100);
            assertTrue(frame._periodTable.isShowing() && frame._periodTable.getHeight() > 100);
            assertTrue(frame.panelChoronological.isShowing());
        });
    }

    @Test
    void treeShowsTheBookAndKeepsLaneExpansionOverReset() throws Throwable {
        onEdt(() -> {
            ChronologicalTree tree = frame._tree;
            TinyTreeNode root = (TinyTreeNode) tree.getModel().getRoot();
            assertEquals("目録", root.toString());
            TinyTreeNode japan = (TinyTreeNode) root.getChildAt(1);
            // Labels carry a kind prefix; lane labels also carry a sublane flag and a [start <>
            // end] range, as asserted below.
            assertEquals("[Paper]日本国", japan.toString());
            assertTrue(tree.isExpanded(new TreePath(japan.getPath())));
            TinyTreeNode tennou = (TinyTreeNode) japan.getChildAt(1);
            assertTrue(tennou.toString().startsWith("[レーン]天皇の一覧[前660年 <> "));
            assertEquals("[期間]神武天皇", tennou.getChildAt(0).toString());
            assertEquals("[レーン]画家１[サブ表示][1267年 <> 1987年2月22日]",
                         root.getChildAt(2).getChildAt(1).toString());

            tree.expandPath(new TreePath(tennou.getPath()));
            // The lane node is fetched again from _rootNode after each reset, and both its
            // expanded and its collapsed state carry over.
            tree.reset();
            tennou = (TinyTreeNode) tree._rootNode.getChildAt(1).getChildAt(1);
            assertTrue(tree.isExpanded(new TreePath(tennou.getPath())));
            tree.collapsePath(new TreePath(tennou.getPath()));
            tree.reset();
            tennou = (TinyTreeNode) tree._rootNode.getChildAt(1).getChildAt(1);
            assertFalse(tree.isExpanded(new TreePath(tennou.getPath())));
        });
    }

    @Test
    void aClickOnAPaperOrLaneShowsItsPaper() throws Throwable {
        onEdt(() -> {
            press(frame._tree, "[Paper]画家", MouseEvent.MOUSE_PRESSED);
            // A press alone is enough: a paper node shows that same paper.
            assertSame(frame._book.getPaper(2), frame.panelChoronological.getPaper());
            // A lane node shows the paper it sits under, here paper 3.
            press(frame._tree, "[レーン]アメリカ", MouseEvent.MOUSE_PRESSED);
            assertSame(frame._book.getPaper(3), frame.panelChoronological.getPaper());
        });
    }

    @Test
    void zoomDoublesHalvesAndGivesTheViewBack() throws Throwable {
        onEdt(() -> {
            int h = frame.panelChoronological.getHeight();
            frame.btnBy.doClick();
            // validate lays the frame out again, so the new preferred size shows up in getHeight.
            frame.validate();
            // btnBy doubles the height and btnhan halves it back.
            assertEquals(2 * h, frame.panelChoronological.getHeight());
            frame.btnhan.doClick();
            frame.validate();
            assertEquals(h, frame.panelChoronological.getHeight());
            frame.btnBy.doClick();
            frame.validate();
            // btnTou clears the preferred size entirely, so layout returns the panel to its
            // original height.
            frame.btnTou.doClick();
            frame.validate();
            assertFalse(frame.panelChoronological.isPreferredSizeSet());
            assertEquals(h, frame.panelChoronological.getHeight());
        });
    }

    @Test
    void periodTableCopiesTheSelectedPeriodsAndRefreshes() throws Throwable {
        onEdt(() -> {
            ChronologicalBook book = frame._book;
            // The TinyTable sits inside the period table component and is found by search.
            TinyTable table = find(frame._periodTable, TinyTable.class);
            assertEquals(book.getPeriodSize(), table.getRowCount());
            // Column 1 holds the period name and column 2 its start caption.
            assertEquals("前10千年紀", table.getValueAt(0, 1));
            assertEquals("前10000年", table.getValueAt(0, 2));

            table.setRowSelectionInterval(2, 3);
            frame._periodTable.menu_copy.doClick();
            // Copying rows 2 and 3 yields two periods, the second being book period 3, so row
            // index matches period index.
            assertEquals(2, frame._controller.simPeriodList.size());
            assertSame(book.getPeriod(3), frame._controller.simPeriodList.get(1));
            table.setRowSelectionInterval(5, 5);
            frame._periodTable.menu_copy.doClick();
            // A second copy replaces the list rather than appending to it.
            assertEquals(1, frame._controller.simPeriodList.size());
            assertSame(book.getPeriod(5), frame._controller.simPeriodList.get(0));

            book.addPeriod(1, 2, "追加");
            frame._periodTable.menu_reflesh.doClick();
            assertEquals(book.getPeriodSize(), table.getRowCount());
            // Refresh rebuilds the rows from the book, and the newly added period appears as the
            // last row.
            assertEquals("追加", table.getValueAt(book.getPeriodSize() - 1, 1));
        });
    }

    @Test
    void draggingANodeOntoAnotherReportsOverAndDrop() throws Throwable {
        List<String> calls = new ArrayList<>();
        onEdt(() -> {
            // Builds a fresh tree with a recording receiver; the recorded calls are read after
            // onEdt returns.
            ChronologicalTree tree = new ChronologicalTree(new TinyTreeDnD.TreeDndDReceiver() {
                public void dragOver(TinyTreeNode draged, TinyTreeNode over) {
                    calls.add("over " + draged + " " + over);
                }

                public void dragAndDrop(boolean isRoot, TinyTreeNode draged, TinyTreeNode droped) {
                    calls.add("drop " + isRoot + " " + draged + " " + droped);
                }
            });
            tree.setBook(frame._book);
            press(tree, "[Paper]画家", MouseEvent.MOUSE_PRESSED);
            press(tree, "[Paper]国家", MouseEvent.MOUSE_DRAGGED);
            // Sequence: drag from 画家 over 国家 and release there, giving one over and one drop. Then
            // press 中国 and release it on the root, giving a drop with isRoot true. Last, press and
            // release 中国 on itself, which reports nothing.
            press(tree, "[Paper]国家", MouseEvent.MOUSE_RELEASED);
            press(tree, "[Paper]中国", MouseEvent.MOUSE_PRESSED);
            press(tree, "目録", MouseEvent.MOUSE_RELEASED);
            // 同じノードで離すのはクリック
            press(tree, "[Paper]中国", MouseEvent.MOUSE_PRESSED);
            press(tree, "[Paper]中国", MouseEvent.MOUSE_RELEASED);
        });
        // Only one over is recorded because a single drag event was dispatched.
        assertEquals(List.of("over [Paper]画家 [Paper]国家",
                             "drop false [Paper]画家 [Paper]国家",
                             "drop true [Paper]中国 目録"), calls);
    }
}
