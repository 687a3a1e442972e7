/*
 * Keeps track of what is selected in the book tree and which kind of node it is, and holds the
 * shared list of periods copied from the period table. setNode is the single entry point. It first
 * clears the paper and lane, then chooses a node-type code and the selection from the node's user
 * object. isSelect and the isXxxType predicates read that state back.
 */
package seltebex.chrotbl.app;

import javax.swing.tree.DefaultMutableTreeNode;

import seltebex.chrotbl.book.ChronologicalBook;
import seltebex.chrotbl.book.ChronologicalLane;
import seltebex.chrotbl.book.ChronologicalPaper;
import seltebex.chrotbl.primitive.PrimitivePeriodList;

public class ChronologicalBookController {

    /**
     * Starts as whatever the constructor received; the main frame passes null here and assigns the
     * real book afterwards.
     */
    ChronologicalBook _book;
    ChronologicalBook selectedBook;
    ChronologicalPaper selectedPaper;
    ChronologicalLane selectedLane;
    /**
     * Filled by PanelPrimitivePeriodTable.copy, which clears it and then adds the selected rows'
     * periods.
     */
    PrimitivePeriodList simPeriodList = new PrimitivePeriodList();


    public ChronologicalBookController(ChronologicalBook book) {
        _book = book;
    }

    private void clearSelect() {
        selectedPaper = null;
        selectedLane = null;
    }

    /**
     * The node must be non-null. For a lane node the parent's user object must be a
     * ChronologicalPaper, or the cast fails. If the user object matches none of the three classes,
     * both selections stay null and the previous type code is kept. clearSelect leaves
     * selectedBook alone, so it still holds the last book chosen.
     */
    void setNode(DefaultMutableTreeNode node) {
        clearSelect();
        if (node.getUserObject() instanceof ChronologicalBook) {
            // カタログ
            setCatalogType();
            selectedBook = (ChronologicalBook) node.getUserObject();
        }
        else if (node.getUserObject() instanceof ChronologicalPaper) {
            setBookType();
            selectedPaper = (ChronologicalPaper) node.getUserObject();

        }
        else if (node.getUserObject() instanceof ChronologicalLane) {
            setLaneType();
                selectedPaper = (ChronologicalPaper) ( (DefaultMutableTreeNode) (node.
                    getParent())).
                    getUserObject();
                selectedLane = (ChronologicalLane) node.getUserObject();

        }
    }

    /**
     * Choosing the book root leaves both fields null, so this returns false even though
     * selectedBook was set.
     */
    boolean isSelect() {
        if (selectedPaper == null &&
            selectedLane == null) {
            return false;
        }
        else {
            return true;
        }
    }

    //
    //  ノードの選択タイプ
    //
    private int _nodeType;
    /**
     * The unset _nodeType field defaults to 0, which reads as CATALOG before any setNode call.
     * setNode only ever picks CATALOG, BOOK or LANE.
     */
    private static final int CATALOG = 0;
    private static final int BOOK = 1;
    private static final int LANE = 2;
    private static final int PERIOD = 3;
    private static final int CHRONOLOGICAL = 4;

    void setCatalogType() {
        // カタログ
        _nodeType = CATALOG;
    }

    boolean isCatalogType() {
        if (_nodeType == CATALOG) {
            return true;
        }
        else {
            return false;
        }
    }

    void setBookType() {
        _nodeType = BOOK;
    }

    boolean isBookType() {
        if (_nodeType == BOOK) {
            return true;
        }
        else {
            return false;
        }
    }

    void setLaneType() {
        _nodeType = LANE;
    }

    boolean isLaneType() {
        if (_nodeType == LANE) {
            return true;
        }
        else {
            return false;
        }
    }

    void setPeriodType() {
        _nodeType = PERIOD;
    }

    boolean isPeriodType() {
        if (_nodeType == PERIOD) {
            return true;
        }
        else {
            return false;
        }
    }

    void setChronologicalType() {
        _nodeType = CHRONOLOGICAL;
    }

    boolean isChronologicalType() {
        if (_nodeType == CHRONOLOGICAL) {
            return true;
        }
        else {
            return false;
        }
    }
}
