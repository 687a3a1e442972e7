/*
 * Lists every period of the book in a read-only table with a right-click menu. Each row keeps its
 * PrimitivePeriod object in a hidden fifth column. copy reads that column for the selected rows
 * and puts the periods into the controller's shared simPeriodList. setSimplePeriodList must be
 * called before refleshList, since the refresh reads _book.
 */
package seltebex.chrotbl.app;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import seltebex.chrotbl.book.ChronologicalBook;
import seltebex.chrotbl.primitive.PrimitivePeriod;
import seltebex.swing.TinyTable;

public class PanelPrimitivePeriodTable
    extends JPanel {
    final ChronologicalBookController _controller;

    /**
     * There are five columns. The last, unnamed one holds the period object itself and is hidden
     * in init.
     */
    String[] header = new String[] {
        "ID", "name", "from", "to", ""};

    /**
     * Every cell is read-only, whatever the flags passed to TinyTable.
     */
    private TinyTable _table = new TinyTable(header, true, false, false) {
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };


    JMenuItem menu_copy = new JMenuItem("選択範囲の期間をコピー");

    JMenuItem menu_reflesh = new JMenuItem("リフレッシュ");

    ChronologicalBook _book;

    public PanelPrimitivePeriodTable(ChronologicalBookController controller) {
        _controller = controller;
        init();
    }

    private void init() {
        // レイアウト
        this.setLayout(new BorderLayout());
        // 選択
        _table.setRowSelectionAllowed(true);
        _table.setColumnSelectionAllowed(false);
        // スクロール
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.getViewport().add(_table);
        this.add(scrollPane, BorderLayout.CENTER);

        menu_copy.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                popMenus_actionPerformed(e);
            }
        });

        menu_reflesh.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                popMenus_actionPerformed(e);
            }
        });

        Component[] meuns = new Component[] {
            new JPopupMenu.Separator(),
            menu_copy, menu_reflesh};

        // The separator comes first so the two items are set apart from whatever the table's menu
        // already holds.
        _table.addMenu(meuns);

        // Min, max and preferred widths are all zero, which hides the column and keeps it from
        // being widened. The minimum goes first, since setMaxWidth keeps max at least min.
        _table.getColumnModel().getColumn(4).setMinWidth(0);
        _table.getColumnModel().getColumn(4).setMaxWidth(0);
        _table.getColumnModel().getColumn(4).setPreferredWidth(0);
    }

    public void setSimplePeriodList(ChronologicalBook book) {
        _book = book;
        refleshList();
    }

    /**
     * Rows are cleared first, so row index i matches period index i for each setValueAt call. The
     * ID column is always 0.
     */
    public void refleshList() {
        _table.clearRow();
        PrimitivePeriod sp;
        for (int i = 0; i < _book.getPeriodSize(); i++) {
            sp = _book.getPeriod(i);
            _table.addRow();

            _table.setValueAt(new Integer(0), i, 0);
            _table.setValueAt(sp.getName(), i, 1);
            _table.setValueAt(sp.getFrom().getDate().getCaption(), i, 2);
            _table.setValueAt(sp.getTo().getDate().getCaption(), i, 3);
            _table.setValueAt(sp, i, 4);

        }
    }

    private void popMenus_actionPerformed(ActionEvent e) {
        if (e.getSource() == menu_copy) {
            copy();
        }
        else if (e.getSource() == menu_reflesh) {
            refleshList();
        }
    }

    /**
     * The shared list is emptied first, so it holds only the current selection. With no rows
     * selected it stays empty. Periods are added in the order getSelectedRows returns them.
     */
    private void copy() {
        _controller.simPeriodList.clear();

        int[] rows = _table.getSelectedRows();
        PrimitivePeriod sp;
        for (int i = 0; i < rows.length; i++) {
            sp = (PrimitivePeriod)_table.getValueAt(rows[i], 4);
            _controller.simPeriodList.add(sp);
        }
    }

}
