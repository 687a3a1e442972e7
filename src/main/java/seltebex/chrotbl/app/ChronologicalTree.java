/*
 * Shows a ChronologicalBook as a Swing tree. The book is the root, with a node per paper, per lane
 * and per lane primitive, and each node carries its domain object as user object. reset throws
 * away the whole model and rebuilds it from _book, so setBook must come before it. Afterwards it
 * re-expands every paper and each lane whose _w_expanded flag is set. The expansion listener
 * writes that flag whenever the user opens or closes a lane, so lane expansion survives a rebuild.
 */
package seltebex.chrotbl.app;

import java.util.Iterator;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import seltebex.chrotbl.book.ChronologicalBook;
import seltebex.chrotbl.book.ChronologicalLane;
import seltebex.chrotbl.book.ChronologicalPaper;
import seltebex.chrotbl.primitive.ChronologicalPrimitive;
import seltebex.swing.TinyTreeDnD;
import seltebex.swing.TinyTreeNode;

//
//
//  年表ドリルダウンの為のツリー
//
//
public class ChronologicalTree
    extends TinyTreeDnD {

    ChronologicalBook _book;
    DefaultTreeModel _model;
    TinyTreeNode _rootNode;

    //コンストラクタ
    public ChronologicalTree(  TinyTreeDnD.TreeDndDReceiver ddReceiver) {
        super(ddReceiver );
        init();
    }

    private void init() {

        // Registered once here, so the listener updates the _w_expanded flags for every model
        // later installed by reset.
        addTreeExpansionListener(new TreeExpansionListener() {
            public void treeCollapsed(TreeExpansionEvent e) {
                event_treeCollapsed(e);
            }
            public void treeExpanded(TreeExpansionEvent e) {
                event_treeExpanded(e);
            }
        });
    }

    public void setBook(ChronologicalBook book) {
        _book = book;
        reset();
    }

    /**
     * A new root and model replace the old ones. expandBook runs only after setModel, because rows
     * exist only for the installed model.
     */
    public void reset() {
        // リセットする
        _rootNode = createNode(_book.getName(), _book);
        // 作成
        for (int i = 0; i < _book.getPaperSize(); i++) {
            ChronologicalPaper book = _book.getPaper(i);
            createTree_AddBook(_rootNode, book);
        }
        _model = new DefaultTreeModel(_rootNode);
        this.setModel(_model);

        // 開く
        expandBook();

    }
    /**
     *  ツリーの畳み込みイベント
     * @param e TreeExpansionEvent
     */
    public void event_treeCollapsed(TreeExpansionEvent e) {
        // Only lanes record their state; papers need no flag because expandBook expands them
        // unconditionally.
        TinyTreeNode node = (TinyTreeNode) e.getPath().getLastPathComponent();
        if (node.getUserObject() instanceof ChronologicalLane) {
            ( (ChronologicalLane) node.getUserObject())._w_expanded = false;
        }
    }

    /**
     * ツリーの展開イベント
     * @param e TreeExpansionEvent
     */
    public void event_treeExpanded(TreeExpansionEvent e) {
        TinyTreeNode node = (TinyTreeNode) e.getPath().getLastPathComponent();
        if (node.getUserObject() instanceof ChronologicalLane) {
            ( (ChronologicalLane) node.getUserObject())._w_expanded = true;
        }
    }

    /**
     * ツリーを開く。
     */
    public void expandBook() {
        System.out.println("####Start###########expandBook()");
        // getRowCount is re-read on each pass. Expanding a paper inserts its lanes as the
        // following rows, so those lanes are visited in the same loop and opened if flagged.
        for (int i = 0; i < this.getRowCount(); i++) {
            TinyTreeNode node = (TinyTreeNode) this.getPathForRow(i).
            getLastPathComponent();
            if (node.getUserObject() instanceof ChronologicalPaper) {
                this.expandRow(i);
            }
            else if (node.getUserObject() instanceof ChronologicalLane) {
                if (
                ( (ChronologicalLane) node.getUserObject())._w_expanded) {
                    this.expandRow(i);
                }
            }
        }
        System.out.println("####End###########expandBook()");
    }

    /**
     * 本構築
     */
    private void createTree_AddBook(DefaultMutableTreeNode parentNode,
                                    ChronologicalPaper book) {
        // The node is attached to its parent only after all its lane children have been added.
        TinyTreeNode node = createNode("[Paper]" + book.getName(), book);

        // レーン
        for (int i = 0; i < book.size(); i++) {
            ChronologicalLane lane = book.get(i);
            createTree_AddLane(node, lane);
        }
        parentNode.add(node);

    }
    /**
     * レーンの表示文字列を作成する
     */
    private String editLaneWord(ChronologicalLane lane) {
        // For example, a lane "A" in sub-lane mode with captions "1600" and "1700" yields
        // "A[サブ表示][1600 <> 1700]".
        return lane.getName()
            + (lane.isSublaneMode() ? "[サブ表示]" : "")
            + "["
            + lane.getMinimumDate().getCaption()
            + " <> "
            + lane.getMaximumDate().getCaption()
            + "]";
    }

    private void createTree_AddLane(DefaultMutableTreeNode parentNode,
                                    ChronologicalLane lane) {
        // One leaf is added per key, in the order the lane's key iterator returns them. Each key
        // is looked up to get its lane item's primitive.
        TinyTreeNode node = createNode("[レーン]" + editLaneWord(lane), lane);

        // 期間
        Iterator itr = lane.getKeyIterator();
        while (itr.hasNext()) {
            ChronologicalPrimitive primitive = lane.getLaneItem(itr.next()).getPrimitive();
            createTree_AddChronologicalShape(node, primitive);
        }
        parentNode.add(node);
    }

    private void createTree_AddChronologicalShape(DefaultMutableTreeNode
        parentNode,
        ChronologicalPrimitive primitive) {
        TinyTreeNode node = createNode("[期間]" + primitive.getName(), primitive);
        parentNode.add(node);
    }

    public void getSelectedChronologicalPeriods() {}

}
