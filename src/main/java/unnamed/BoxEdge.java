package unnamed;

/**
 * The edges a border width can be set for, in the index order of the widths array.
 */
public enum BoxEdge {
    ALL, LEFT, RIGHT, TOP, BOTTOM, START, END, HORIZONTAL, VERTICAL, BLOCK_START, BLOCK_END, BLOCK
}
