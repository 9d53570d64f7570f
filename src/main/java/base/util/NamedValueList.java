/*
 * Builds a "name{v1, v2}" string from a singly linked list of values. head is a sentinel node that
 * holds no value, so printing starts at head.next. tail marks the node that new values are
 * appended after. Array values print their contents rather than their identity.
 */
package base.util;

import java.util.Arrays;

public final class NamedValueList {

  public final String name;

  public final Node head = new Node();

  public Node tail = head;

  public NamedValueList(String name) {
    this.name = name;
  }

  @Override
  public final String toString() {
    final StringBuilder builder = new StringBuilder(32);
    builder.append(name);
    builder.append('{');
    // sep is empty before the first value and ", " after it, so no separator comes before the
    // first value.
    String sep = "";
    for (Node node = head.next; node != null; node = node.next) {
      Object value = node.value;
      builder.append(sep);
      if (value != null && value.getClass().isArray()) {
        // wrap the array so nested arrays print their contents, then strip the outer brackets
        String arrayString = Arrays.deepToString(new Object[] {value});
        // For example, an int[]{1, 2} becomes "[[1, 2]]" and is trimmed to "[1, 2]".
        builder.append(arrayString, 1, arrayString.length() - 1);
      } else {
        builder.append(value);
      }
      sep = ", ";
    }
    return builder.append('}').toString();
  }

  /**
   * A null next marks the last node and ends the printing loop.
   */
  public static class Node {
    public Object value;
    public Node next;
  }
}
