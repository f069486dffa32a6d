/*
 * Empty public class in this package with no fields, methods or annotations.
 */
package com.peldato.imagedatacollector;

public class DataBindingTriggerClass {}
