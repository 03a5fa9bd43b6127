/*
 * Declares an empty class with no fields or methods.
 */
package com.ixrolix.ncfundscreenapp.tools;

public class FindBusinessLeftListAdapter {}
