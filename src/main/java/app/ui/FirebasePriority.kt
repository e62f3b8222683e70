package app.ui

import com.google.firebase.database.DatabaseException
import com.google.firebase.database.core.Path
import com.google.firebase.database.snapshot.DeferredValueNode
import com.google.firebase.database.snapshot.DoubleNode
import com.google.firebase.database.snapshot.LongNode
import com.google.firebase.database.snapshot.Node
import com.google.firebase.database.snapshot.NodeUtilities
import com.google.firebase.database.snapshot.PriorityUtilities
import com.google.firebase.database.snapshot.StringNode

// The database library's priority checks (moved out of the notifications screen's file).

fun isEmptyPriority(node: Node): Boolean {
    // A priority is accepted only when its own priority is empty and the node is either empty or a
    // DoubleNode, StringNode or DeferredValueNode.
    return node.priority.isEmpty &&
            (node.isEmpty || node is DoubleNode || node is StringNode || node is DeferredValueNode)
}

fun validatePriority(path: Path?, data: Any?): Node {
    val nullPriority = PriorityUtilities.NullPriority()
    var priority: Node = NodeUtilities.NodeFromJSON(data, nullPriority)
    // 整数の優先度は double として扱う
    if (priority is LongNode) {
        priority = DoubleNode((priority.value as Long).toDouble(), nullPriority)
    }
    if (!isEmptyPriority(priority)) {
        // The message names the path when one is given, for example "Path 'a/b' contains invalid
        // priority...", and says "Node" when path is null.
        throw DatabaseException(
            ((if (path != null) "Path '" + path + "'" else "Node") + " contains invalid priority: Must be a string, double, ServerValue, or null")
        )
    }
    return priority
}
