/*
 * A fixed-capacity FIFO ring that overwrites its oldest element when full; add and remove are
 * synchronized, while the size checks read count without locking.
 */
package com.dravofen.em.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CircularBuffer<T> implements Serializable {


	private static final long serialVersionUID = 7727826627938273971L;
	private T[] items;
	private int readIndex = 0;
	private int writeIndex = 0;
	private int count = 0;

	@SuppressWarnings("unchecked")
	public CircularBuffer(int capacity) {
		items = (T[]) new Object[capacity <= 0 ? 1 : capacity];
	}

	public synchronized void add(T t) {
		items[writeIndex] = t;
		count++;
		writeIndex++;
		if (writeIndex >= items.length) {
			writeIndex %= items.length;
		}
		// Overflow drops the oldest element: with capacity 3 holding a,b,c, adding d writes slot 0
		// and count reaches 4, so readIndex moves to 1 and count goes back to 3, and remove then
		// yields b.
		if (count > items.length) {
			readIndex++;
			readIndex %= items.length;
			count--;
		}
	}

	public synchronized T remove() {
		T obj = null;
		// An empty buffer yields null, which can't be told apart from a stored null.
		if (count == 0) {
			// do nothing
		} else {
			obj = items[readIndex];
			readIndex++;
			readIndex %= items.length;
			count--;
		}
		return obj;
	}

	public int size() {
		return count;
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	public boolean isFull() {
		return size() == items.length;
	}

	public void clear() {
		while (!isEmpty()) {
			remove();
		}
	}

	public List<T> toList() {
		// Returns null rather than an empty list when nothing is held.
		if (count == 0) {
			return null;
		}
		List<T> list = new ArrayList<T>();
		if (writeIndex > readIndex) {
			for (int i = readIndex; i < writeIndex; i++) {
				list.add(items[i]);
			}
		} else {
			for (int i = 0; i < writeIndex; i++) {
				list.add(items[i]);
			}
			for (int i = readIndex; i < items.length; i++) {
				list.add(items[i]);
			}
		}
		return list;
	}
}
