/*
 * List wrapper that forwards every List call to a Collections.unmodifiableList view of the given
 * list. Reads pass straight through, while each mutator, including those on its iterators and
 * sub-lists, throws UnsupportedOperationException. Changes made to the original list stay visible
 * through the view.
 */
package app.model;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Marked RandomAccess whatever list is wrapped, so get costs what the wrapped list's get costs.
 */
public final class ReadOnlyList<E> implements List<E>, RandomAccess {
  public final List<E> items;

  public ReadOnlyList(List<E> items) {
    // Wraps rather than copies, and a null list throws NullPointerException here.
    this.items = Collections.unmodifiableList(items);
  }

  @Override
  public final void add(int index, E element) {
    // Every mutator below reaches the unmodifiable view and throws UnsupportedOperationException.
    items.add(index, element);
  }

  @Override
  public final boolean add(E object) {
    return items.add(object);
  }

  @Override
  public final boolean addAll(int index, Collection<? extends E> collection) {
    return items.addAll(index, collection);
  }

  @Override
  public final boolean addAll(Collection<? extends E> collection) {
    return items.addAll(collection);
  }

  @Override
  public final void clear() {
    items.clear();
  }

  @Override
  public final boolean contains(Object object) {
    return items.contains(object);
  }

  @Override
  public final boolean containsAll(Collection<?> collection) {
    return items.containsAll(collection);
  }

  @Override
  public final boolean equals(Object object) {
    // Delegates to the wrapped list's equality, so for standard lists it equals any List holding
    // the same elements in the same order.
    return items.equals(object);
  }

  @Override
  public final E get(int index) {
    return items.get(index);
  }

  @Override
  public final int hashCode() {
    // Follows the List hash contract, so it agrees with equals.
    return items.hashCode();
  }

  @Override
  public final int indexOf(Object object) {
    return items.indexOf(object);
  }

  @Override
  public final boolean isEmpty() {
    return items.isEmpty();
  }

  @Override
  public final Iterator<E> iterator() {
    return items.iterator();
  }

  @Override
  public final int lastIndexOf(Object object) {
    return items.lastIndexOf(object);
  }

  @Override
  public final ListIterator<E> listIterator() {
    return items.listIterator();
  }

  @Override
  public final ListIterator<E> listIterator(int index) {
    return items.listIterator(index);
  }

  @Override
  public final E remove(int index) {
    return items.remove(index);
  }

  @Override
  public final boolean remove(Object object) {
    return items.remove(object);
  }

  @Override
  public final boolean removeAll(Collection<?> collection) {
    return items.removeAll(collection);
  }

  @Override
  public final boolean retainAll(Collection<?> collection) {
    return items.retainAll(collection);
  }

  @Override
  public final E set(int index, E object) {
    return items.set(index, object);
  }

  @Override
  public final int size() {
    return items.size();
  }

  @Override
  public final List<E> subList(int fromIndex, int toIndex) {
    return items.subList(fromIndex, toIndex);
  }

  @Override
  public final Object[] toArray() {
    // Returns a new array, so writing to it does not change the list.
    return items.toArray();
  }

  @Override
  public final <T> T[] toArray(T[] array) {
    return items.toArray(array);
  }
}
