/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.obvodor.bochum;

public class DataBindingTriggerClass {
}
