/*
 * Main window of the chronology viewer. It builds the default book, then the tree, the paper
 * drawing panel and the period table. It links the tree and the table through a single
 * ChronologicalBookController. Pressing on the tree passes the selected node to the controller,
 * and a single click that selects a paper or lane shows that paper in the panel. The three zoom
 * buttons change only the panel's preferred height.
 */
package seltebex.chrotbl.app;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreePath;

import seltebex.TinyToolKit;
import seltebex.chrotbl.book.ChronologicalBook;
import seltebex.chrotbl.book.ChronologicalLane;
import seltebex.chrotbl.book.ChronologicalPaper;
import seltebex.chrotbl.shape.PeriodShape;
import seltebex.chrotbl.shape.draw.PaperPanel;
import seltebex.swing.TinyTreeDnD;
import seltebex.swing.TinyTreeNode;

/**
 * Main window: zoom buttons along the top, the paper view on the left, and the tree over the
 * period table in a vertical split on the right.
 */
public class ChrotblMainFrame
    extends JFrame implements TinyTreeDnD.TreeDndDReceiver {

    ChronologicalBook _book;

    /**
     * Field initialisers run in source order, so this controller exists before the period table's
     * initialiser receives it. The tree and the table share this one instance.
     */
    ChronologicalBookController _controller = new ChronologicalBookController(_book);

    // 期間一覧。コピーは_controllerに入る
    PanelPrimitivePeriodTable _periodTable = new PanelPrimitivePeriodTable(_controller);


    BorderLayout borderLayout1 = new BorderLayout();

    // ノースパネル
    JPanel mainNorthPanel = new JPanel();

    // 分割共通
    JSplitPane splitPaneA = new JSplitPane();
    Box boxALeft = Box.createHorizontalBox();
    Box boxARight = Box.createHorizontalBox();
    // 分割新
    JSplitPane splitPaneB = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    Box boxBLeft = Box.createVerticalBox();
    Box boxBRight = Box.createVerticalBox();
    // 分割共通終わり
    PaperPanel panelChoronological = new PaperPanel();

    // 新左
    // 左パネル
    JPanel mainWestPanel = new JPanel();
    JScrollPane scrWestTop = new JScrollPane();
    /**
     * The frame itself is the drag-and-drop receiver for the tree.
     */
    ChronologicalTree _tree = new ChronologicalTree(this);

    JScrollPane scrollOfChronologicalPanel = new JScrollPane();

    /**
     * Handled in btn_actionPerformed: 等倍 clears the preferred size, ２倍 doubles the height and 半分
     * halves it.
     */
    JButton btnTou = new JButton("等倍");
    JButton btnBy = new JButton("２倍");
    JButton btnhan = new JButton("半分");

    /**
     * メイン
     * @param args String[]
     * @throws HeadlessException
     */
    public static void main(String[] args)
        throws HeadlessException {

        // システム標準を設定
        TinyToolKit.changeSystemLookAndFeel();
        ChrotblMainFrame frame = new ChrotblMainFrame();
        frame.show();
    }

    //コンストラクタ
    public ChrotblMainFrame()
        throws HeadlessException {

        // Any failure in book creation or layout is only printed, so the caller still gets a frame
        // that may be partly built.
        try {

            _book = ChroTblToolKit.createDefaultBook();
            // フィールド初期化時の_bookはまだnullなので、作った本をここで渡す
            _controller._book = _book;
            init();

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    //コンポーネントの初期化
    private void init()
        throws Exception {
        // The size must be set before initSplitPane, which derives both divider positions from
        // getWidth and getHeight.
        setSize(new Dimension(1024, 768));
        this.getContentPane().setBackground(SystemColor.control);
        this.getContentPane().setLayout(borderLayout1);

        // 北パネル
        mainNorthPanel.setBorder(BorderFactory.createEtchedBorder());

        // 中央パネル

        panelChoronological.setMinimumSize(new Dimension(10, 10));

        this.getContentPane().add(mainNorthPanel, BorderLayout.NORTH);

        // Closing the window ends the whole JVM.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent event) {
                System.exit(0);
            }
        });

        mainNorthPanel.add(btnTou, null);
        mainNorthPanel.add(btnBy, null);
        mainNorthPanel.add(btnhan, null);
        // ボタン
        JButton[] btnArray = new JButton[] {
            btnTou, btnBy, btnhan
        };
        // All three buttons share one handler, which tells them apart by event source.
        for (int i = 0; i < btnArray.length; i++) {
            btnArray[i].addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    btn_actionPerformed(e);
                }
            });
        }


        // ツリー作成------------------------------------------
        _tree.setBook(_book);
        // setBook on the previous line has already built the tree model, so the tree is complete
        // when placed in the scroll pane.
        scrWestTop.getViewport().add(_tree, null);
        mainWestPanel.add(scrWestTop, BorderLayout.CENTER);

        _tree.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                treePressed(e);
            }
        });

        // 年表グラフ作成------------------------------------------
        scrollOfChronologicalPanel.getViewport().
            add(panelChoronological, null);

        // Reads the periods from _book, so it must run after the constructor has assigned the
        // book.
        _periodTable.setSimplePeriodList(_book);

        // 分割する
        initSplitPane(
            // 大
            scrollOfChronologicalPanel,
            // 小
            scrWestTop,
            _periodTable);

        // リスナー設定
        panelChoronological.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                panel_StateChange(e);
            }
        });

    }

    /**
     * The left side holds the paper view. The right side holds splitPaneB, which stacks the tree
     * above the period table, and each component is wrapped in its own Box.
     */
    private void initSplitPane(Component left, Component rightTop,
                               Component rightBottom) {
        boxBLeft.add(rightTop, null);
        splitPaneB.add(boxBLeft, JSplitPane.TOP);
        boxBRight.add(rightBottom, null);
        splitPaneB.add(boxBRight, JSplitPane.BOTTOM);

        // With the 1024-wide frame this is 1024 / 3 = 341 in integer division, times 2, giving 682
        // pixels for the paper view.
        splitPaneA.setDividerLocation(this.getWidth() / 3 * 2);
        boxALeft.add(left, null);
        splitPaneA.add(boxALeft, JSplitPane.LEFT);
        boxARight.add(splitPaneB, null);
        splitPaneA.add(boxARight, JSplitPane.RIGHT);

        // The divider at half the frame height (384) shares the right column between the tree and
        // the period table.
        splitPaneB.setDividerLocation(this.getHeight() / 2);
        this.getContentPane().add(splitPaneA, BorderLayout.CENTER);
    }

    /**
     * 中央パネルの期間の変化
     * @param e ChangeEvent
     */
    private void panel_StateChange(ChangeEvent e) {

        // Only panelChoronological registers this listener, so the source is always that
        // PaperPanel.
        PaperPanel panel = (PaperPanel) e.getSource();
        // 選択された期間
        if (panel.isSelectedPeriod() == false) {
            return; // なにもせず
        }
    }

    /**
     * ツリー：クリック
     * @param e MouseEvent
     */
    final void treePressed(MouseEvent e) {
        // The lead selection path is null when nothing is selected, and then the press is ignored.
        TreePath path = _tree.getLeadSelectionPath();
        if (path == null) {
            return;
        }
        if (SwingUtilities.isRightMouseButton(e)) {
        }
        else {
            // The controller then sets selectedPaper for a paper node, and also for a lane node
            // via its parent. Clicking a lane therefore shows the lane's paper, while the book
            // root leaves selectedPaper null and shows nothing.
            _controller.setNode( (TinyTreeNode) path.getLastPathComponent());

            // シングルクリック時、選択された紙を表示
            if (e.getClickCount() <= 1 &&
                _controller.selectedPaper != null) {
                panelChoronological.changePaper(_controller.selectedPaper);
            }
        }
    }

    /**
     * 表示倍率の変更
     * @param e ActionEvent
     */
    public void btn_actionPerformed(ActionEvent e) {
        // The size change works from the current height with integer arithmetic. For example, 601
        // becomes 1202 with ２倍 or 300 with 半分, and the current width is kept. The panel is removed
        // from the viewport and added back around the change.
        int h = panelChoronological.getHeight();
        scrollOfChronologicalPanel.getViewport().remove(
            panelChoronological);
        if (e.getSource() == btnTou) {
            // A null preferred size makes the panel fall back to its own computed preference.
            panelChoronological.setPreferredSize(null);
        }
        else if (e.getSource() == btnBy) {
            h *= 2;
            panelChoronological.setPreferredSize(
                new Dimension(panelChoronological.getWidth(),
                              h));
        }
        else if (e.getSource() == btnhan) {
            h /= 2;
            panelChoronological.setPreferredSize(
                new Dimension(panelChoronological.getWidth(),
                              h));
        }
        scrollOfChronologicalPanel.getViewport()
            .add(panelChoronological, null);
    }

    /**
     * DnD オーバー
     * @param dragedNode TinyTreeNode
     */
    public void dragOver(TinyTreeNode dragedNode, TinyTreeNode overNode) {
    }

    /**
     * DnD ドロップ
     * @param dragedNode TinyTreeNode
     * @param dropedNode TinyTreeNode
     */
    public void dragAndDrop(boolean isRoot, TinyTreeNode dragedNode,
                            TinyTreeNode dropedNode) {
    }

    private boolean instanceofPeriod(Object o) {
        return o instanceof PeriodShape;
    }

    private boolean instanceofLane(Object o) {
        return o instanceof ChronologicalLane;
    }

    /**
     * Tests for ChronologicalPaper, matching the controller's BOOK type for paper nodes.
     */
    private boolean instanceofBook(Object o) {
        return o instanceof ChronologicalPaper;
    }

}
