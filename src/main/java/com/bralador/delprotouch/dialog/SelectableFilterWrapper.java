/*
 * Pairs a value with a checked flag, which is true by default, and uses the value's own toString
 * as its text.
 */
package com.bralador.delprotouch.dialog;

public class SelectableFilterWrapper<T>
{
  public SelectableFilterWrapper(T type)
  {
    this(type, true);
  }

  public SelectableFilterWrapper(T type, boolean selected)
  {
    this.type = type;
    checked = selected;
  }

  public T type;
  public boolean checked;

  @Override
  public String toString()
  {
    return type.toString();
  }
}
