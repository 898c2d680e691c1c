package com.meldator.cleaning;

/**
 * DataBinding class
 */
public class DataBindingTriggerClass {
}
