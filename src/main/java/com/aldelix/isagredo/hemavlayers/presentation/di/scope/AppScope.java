package com.aldelix.isagredo.hemavlayers.presentation.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;
import javax.inject.Singleton;

/**
 * A scoping annotation to permit singleton objects to be injected only once per
 * application instance.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
@Singleton
public @interface AppScope { }
