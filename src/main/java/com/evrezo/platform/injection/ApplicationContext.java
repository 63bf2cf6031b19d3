/*
 * Runtime-retained qualifier that marks the application-wide Context binding.
 */
package com.evrezo.platform.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext { }
