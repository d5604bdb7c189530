package com.dravofen.em.model;

/**
 * A shop's position in the list.
 */
public class Address {
	/**
	 * Public fields with no checks; an unset value is 0.
	 */
	public double latitude;
	public double longitude;
}
