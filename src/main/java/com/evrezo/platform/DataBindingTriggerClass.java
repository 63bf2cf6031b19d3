package com.evrezo.platform;

/**
 * Empty class that triggers data binding class generation.
 */

public class DataBindingTriggerClass {
}
