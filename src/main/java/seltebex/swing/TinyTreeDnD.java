/*
 * Adds mouse drag-and-drop between nodes of a JTree and reports it to the receiver given at
 * construction. A press records the node under the pointer in _dragedNode, and each drag event
 * reports that node with the node now under the pointer. A release on a different node reports a
 * drop, and every release clears the record. Every node in the model must be a TinyTreeNode, since
 * the node under the pointer is cast to it.
 */
package seltebex.swing;

import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.event.MouseInputAdapter;
import javax.swing.tree.TreePath;

/**
 * ノードをドラッグできるツリー。ドラッグ中とドロップを受け手に知らせる
 */
public class TinyTreeDnD
    extends JTree {

    /**
     * DnD の受け手
     */
    public interface TreeDndDReceiver {
        /**
         * ドラッグ中のノードが別のノードの上にある
         */
        public void dragOver(TinyTreeNode dragedNode, TinyTreeNode overNode);

        /**
         * ドラッグしたノードが別のノードにドロップされた。isRoot はルートへのドロップ
         */
        public void dragAndDrop(boolean isRoot, TinyTreeNode dragedNode,
                                TinyTreeNode dropedNode);
    }

    TreeDndDReceiver _receiver;

    // ドラッグ中のノード
    TinyTreeNode _dragedNode;

    public TinyTreeDnD(TreeDndDReceiver receiver) {
        _receiver = receiver;
        MouseInputAdapter dnd = new MouseInputAdapter() {
            public void mousePressed(MouseEvent e) {
                // Null when the press is outside every row, which stops all reports until the next
                // press.
                _dragedNode = getNodeAt(e);
            }

            public void mouseDragged(MouseEvent e) {
                TinyTreeNode overNode = getNodeAt(e);
                // Fires on each motion event, including while the pointer is still over the
                // dragged node itself.
                if (_dragedNode != null && overNode != null) {
                    _receiver.dragOver(_dragedNode, overNode);
                }
            }

            public void mouseReleased(MouseEvent e) {
                TinyTreeNode dropedNode = getNodeAt(e);
                // 同じノードの上で離したのはクリック
                if (_dragedNode != null && dropedNode != null &&
                    dropedNode != _dragedNode) {
                    // isRoot is decided by identity with the model's root node.
                    _receiver.dragAndDrop(dropedNode == getModel().getRoot(),
                                          _dragedNode, dropedNode);
                }
                // Cleared even when nothing was reported, so a later drag needs a fresh press.
                _dragedNode = null;
            }
        };
        // Press and release reach MouseListeners while drags reach MouseMotionListeners, so the
        // same adapter is registered as both.
        addMouseListener(dnd);
        addMouseMotionListener(dnd);
    }

    private TinyTreeNode getNodeAt(MouseEvent e) {
        // Null when the point lies outside every visible row.
        TreePath path = getPathForLocation(e.getX(), e.getY());
        if (path == null) {
            return null;
        }
        return (TinyTreeNode) path.getLastPathComponent();
    }

    /**
     * ノードを作る
     */
    public TinyTreeNode createNode(String caption, Object userObject) {
        return new TinyTreeNode(caption, userObject);
    }
}
